/*
 * Supplies Compose content for a ReportUrlFragment as a function of a Composer and change flags.
 * Kind 0 renders ReportContentView with the fragment's reported URL and a remembered click action.
 * Any other kind wraps a new kind-0 instance in AppTheme, so the themed path ends in the same
 * report view. Both kinds skip their group when Compose reports that nothing changed.
 */
package com.mitevel.mitevel.Fragments;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.callbacks3.TaskAction;
import androidx.compose.runtime.Composer;
import app.compose.theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.mitevel.mitevel.ui.report_content.ReportContentViewKt;

// Class extracted from lambda
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the report view, and any other value draws it inside
     * the app theme.
     */
    public final int kind;
    public final ReportUrlFragment owner;

    public ComposeContentLambda(ReportUrlFragment report, int lambdaIdx) {
        this.kind = lambdaIdx;
        this.owner = report;
    }

    public final Object invoke(Object l, Object p) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) l;
                    // The body is skipped when the low two bits of the flags equal 2 and the
                    // composer is skipping. For example, flags 2 skip when skipping is allowed,
                    // while flags 3 or 0 recompose.
                    if ((((Number) p).intValue() & 3) != (2) || !composer.getSkipping()) {
                        String reportedUrl = this.owner.getReportedUrl();
                        composer.startReplaceGroup(1562627703);
                        boolean save = composer.changed(this.owner);
                        Object updateRememberedValue = composer.rememberedValue();
                        // The click action is rebuilt only when the owner fragment changed or no
                        // value was stored yet, so recompositions reuse one TaskAction instead of
                        // creating a new one each time.
                        if (save || (updateRememberedValue == Composer.Companion.getEmpty())) {
                            updateRememberedValue = new TaskAction(this.owner, 22);
                            composer.updateRememberedValue(updateRememberedValue);
                        }
                        Function0 onClick = (Function0) updateRememberedValue;
                        composer.endReplaceGroup();
                        ReportContentViewKt.ReportContentView(null, reportedUrl, onClick, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) l;
                    if ((((Number) p).intValue() & 3) != (2) || !composer.getSkipping()) {
                        // The inner kind-0 instance shares this owner, so the themed content shows
                        // the same fragment's URL.
                        AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-1858269949, true, new ComposeContentLambda(this.owner, 0), composer, 54), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
