package com.mitevel.mitevel.Fragments;

import app.callbacks3.TaskAction;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.internal.g_2;
import app.compose.theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.NegateOps;

// Class extracted from lambda
public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final ReportUrlFragment owner;

    public ComposeContentLambda(ReportUrlFragment report, int lambdaIdx) {
        this.kind = lambdaIdx;
        this.owner = report;
    }

    /**
     * Kind 0 renders the reported URL with a click action. Any other kind wraps a kind-0 instance
     * for the same owner in AppTheme.
     */
    public final Object invoke(Object l, Object p) {
        switch (kind) {
            case 0:
                {
                    m_2 composer = (m_2) l;
                    // Rendering is skipped only when the low two bits of p equal 2 and x() returns
                    // true.
                    if ((((Number) p).intValue() & 3) != (2) || !((t_2) composer).x()) {
                        String str = this.owner.reportedUrl;
                        t_2 composer2 = (t_2) composer;
                        composer2.S(1562627703);
                        boolean save = composer2.g(this.owner);
                        Object updateRememberedValue = composer2.H();
                        // A new TaskAction with code 22 is stored only when save is true or
                        // nothing usable is remembered. Otherwise the stored action is reused.
                        if (save || (updateRememberedValue == l_2.a)) {
                            updateRememberedValue = new TaskAction(this.owner, 22);
                            composer2.d0(updateRememberedValue);
                        }
                        Function0 onClick = (Function0) updateRememberedValue;
                        composer2.p(false);
                        NegateOps.render(0, composer2, str, onClick);
                    } else {
                        ((t_2) composer).N();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    m_2 composer3 = (m_2) l;
                    if ((((Number) p).intValue() & 3) != (2) || !((t_2) composer3).x()) {
                        // The wrapped content always uses the same owner as this instance.
                        AppThemeKt.AppTheme(false, g_2.d(-1858269949, new ComposeContentLambda(this.owner, 0), composer3), composer3, 48);
                    } else {
                        ((t_2) composer3).N();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
