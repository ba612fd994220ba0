/*
 * Defers a composable call: the constructor captures a name, title, subtitle, enabled flag, click
 * callback and change flags, and invoke later replays them, with the Composer it receives, into
 * one of two composables chosen by kind. Kind 0 goes to AppHelpers.SubscriptionRenewalInfo and
 * every other kind to c_2.d, both with the same arguments. The second invoke argument is only cast
 * to Integer and never read.
 */
package app.ui.lambdas;


import androidx.compose.runtime.RecomposeScopeImplKt;
import app.arith.AppHelpers;

import com.facebook.appevents.cloudbridge.c_2;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final String name;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Change flags from the original call; invoke sets bit 1 before passing them through
     * updateChangedFlags, so a stored 6 enters that call as 7.
     */
    public final int changedFlags;

    public ActionLambda(String name, String title, String subtitle, boolean enabled, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by kind with updated change flags.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppHelpers.SubscriptionRenewalInfo(this.name, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, negative values included, lands here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                c_2.d(this.name, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
