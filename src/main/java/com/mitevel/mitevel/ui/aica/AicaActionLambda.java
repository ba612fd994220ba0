/*
 * Re-invokes TensorOps.NotificationConsentDialog with both stored callbacks, the composer and
 * changedFlags with bit 0 set and passed through updateChangedFlags. The switch has only a default
 * branch, so every caseIndex produces this same call.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ops.TensorOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for composables taking two callbacks; its caller restarts the notification consent
// dialog (the other decompiled branches stand in AicaActionLambdaMerged.java).
public final class AicaActionLambda implements Function2 {
    public final int caseIndex;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changedFlags;

    /**
     * Both callbacks are Function0, so swapped arguments compile and reach the dialog swapped.
     */
    public AicaActionLambda(Function0 primaryAction, Function0 secondaryAction, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Just before this, p1 is unboxed only to require an Integer.
        switch (this.caseIndex) {
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TensorOps.NotificationConsentDialog(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
