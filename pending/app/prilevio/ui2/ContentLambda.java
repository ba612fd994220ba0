package app.prilevio.ui2;



import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.theme.AppThemeKt;
import app.hash.ProfileUtils;
import com.mitevel.mitevel.Utils.TimeUtils;
import app.util2.AppUtilsKt;
import app.model2.UserProfile;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity;
import com.mitevel.mitevel.Activities.AICAExperience.AicaComposables;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;
import com.mitevel.mitevel.ui.Components.camera.CameraScreens;
import com.mitevel.mitevel.ui.payments.ActionRunner;
import com.mitevel.mitevel.ui.profile.ProfileViewModelActions;
import androidx.activity.ComponentActivity;
import x2.BitMixer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content chosen by mode. Each mode casts target to its own type: 0 NavHostHolder, 1
 * AICAExperienceActivity, 2 Function2, 3 Painter, 4 Function1, 5 UserProfile, 6
 * ProfileViewModel, and any other value ComponentActivity. A mismatch is not caught at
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
     * obj must be the composer and obj2 a Number holding the change bits. Every branch returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // (changed & 3) == 2 means nothing changed, so a skipping composer skips the content
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    // S here and p(false) below bracket the callback lookup. Keep the two calls
                    // paired and keep the lookup between them.
                    composerImpl.startReplaceGroup(-1524270784);
                    NavHostHolder navHostHolder = (NavHostHolder) this.target;
                    boolean changed = composerImpl.changed(navHostHolder);
                    Object value = composerImpl.rememberedValue();
                    // A new FragmentHost is built only when the holder changed or the read value
                    // equals Composer.Companion.getEmpty(). Otherwise the earlier instance is reused, so
                    // AicaExperienceScreen gets the same callback across recompositions.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new FragmentHost(navHostHolder, 1);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.endReplaceGroup();
                    ProfileUtils.AicaExperienceScreen(false, function0, (Composer) composerImpl, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    OnBackPressedDispatcherOwner currentOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                    AICAExperienceActivity activity = (AICAExperienceActivity) this.target;
                    // Both states are read through the composer here. Their values go into
                    // AicaComposables together with the owner from OwnerLocals.
                    MutableState queryStateValue = ((MutableState) SnapshotStateKt.collectAsState(activity.queryState, null, composer, 0, 1));
                    MutableState modeStateValue = ((MutableState) SnapshotStateKt.collectAsState(activity.modeState, null, composer, 0, 1));
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(1161362107, true, new AicaComposables(activity, currentOnBackPressedDispatcherOwner, modeStateValue, queryStateValue, 0), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtilsKt.PhotoPickerSection(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 50, (Function2) this.target, null, composer, 54, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    M3.Icon((Painter) this.target, "Back icon", ComposeModifiers.padding(Modifier.Companion, 2, 0.0f, 0.0f, 0.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    CameraScreens.FullScreenCameraHost((Function1) this.target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Object[] formatArgs = new Object[1];
                    // The expiration date is reformatted before it becomes the single argument of
                    // the string resource.
                    Date date = TimeUtils.getDate(((UserProfile) this.target).getExpirationDate());
                    // Locale.US keeps month abbreviations in English whatever the device locale. A
                    // fresh formatter per call avoids sharing a SimpleDateFormat, which is not
                    // thread-safe.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
                    formatArgs[0] = simpleDateFormat.format(date);
                    M3.Text(StringResources_androidKt.stringResource(2131951652, formatArgs, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String text = StringResources_androidKt.stringResource(2131952713, composer, 0);
                    Modifier end = ComposeModifiers.padding(Modifier.Companion, 24);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(288625575);
                    ProfileViewModel profileSettingsViewModel = (ProfileViewModel) this.target;
                    // This uses the same reuse rule as mode 0, but the change is checked with i
                    // rather than g. Mode 6 builds ProfileViewModelActions with mode 5.
                    boolean changed = composerImpl.changedInstance(profileSettingsViewModel);
                    Object value = composerImpl.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new ProfileViewModelActions(profileSettingsViewModel, 5);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.endReplaceGroup();
                    BitMixer.ClickableLabel(function0, end, false, text, null, 0, composerImpl, 48, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(468334687);
                    ComponentActivity stateOwner = (ComponentActivity) this.target;
                    // The same reuse rule applies, wrapping the owner in ActionRunner with mode 2.
                    boolean changed = composerImpl.changedInstance(stateOwner);
                    Object value = composerImpl.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new ActionRunner(stateOwner, 2);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.endReplaceGroup();
                    com.google.android.gms.internal.auth.n_2.m(null, function0, false, null, (Composer) composerImpl, 384, 9);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
