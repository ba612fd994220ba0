package app.prilevio.ui2;



import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.compose.theme.AppThemeKt;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity;
import com.mitevel.mitevel.Activities.AICAExperience.AicaComposables;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content chosen by mode. Mode 1 casts target to AICAExperienceActivity; the other modes
 * R8 merged in wait in ContentLambdaMerged.java. A mismatch is not caught at
 * construction; it only throws ClassCastException when invoke runs.
 */
public final class ContentLambda implements Function2 {
    public final int mode;
    public final Object target;

    public ContentLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * composerArg must be the composer and changedArg a Number holding the change bits. Every branch returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // (changed & 3) == 2 means nothing changed, so a skipping composer skips the content
        switch (this.mode) {
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                    AICAExperienceActivity activity = (AICAExperienceActivity) this.target;
                    // Both states are read through the composer here. Their values go into
                    // AicaComposables together with the owner from OwnerLocals.
                    MutableState queryStateValue = ((MutableState) SnapshotStateKt.collectAsState(activity.getSecondaryText(), null, composer, 0, 1));
                    MutableState modeStateValue = ((MutableState) SnapshotStateKt.collectAsState(activity.getText(), null, composer, 0, 1));
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(1161362107, true, new AicaComposables(activity, viewModelStoreOwner, modeStateValue, queryStateValue, 0), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
