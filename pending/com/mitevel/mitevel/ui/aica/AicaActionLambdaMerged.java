/*
 * Re-invokes one of five calls that each take two Function0 callbacks, the composer and
 * changedFlags with bit 0 set and passed through b_2.A. caseIndex 0 to 3 pick ActionPairContent,
 * ActionRow, NotificationConsentDialog and n_2.d in that order, and any other value picks
 * ActionButtons. The callbacks are passed by position, primaryAction first, so swapping them at
 * construction swaps them in every callee.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import app.ops.TensorOps;
import app.screens.ClassHasher;
import app.text.TextStreams;
import app.util.ActionRowHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for composables taking two callbacks; caseIndex picks the composable.
public final class AicaActionLambdaMerged implements Function2 {
    public final int caseIndex;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changedFlags;

    /**
     * changedFlags precedes caseIndex. Both are int, so a swapped call compiles and picks another
     * branch.
     */
    public AicaActionLambdaMerged(Function0 primaryAction, Function0 secondaryAction, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int index = this.caseIndex;
        m_2 composer = (m_2) p0;
        ((Integer) p1).intValue();
        // Just before this, p1 is unboxed only to require an Integer, and its value is dropped.
        switch (index) {
            case 0: {
                int flags = b_2.A(changedFlags | 1);
                TextStreams.ActionPairContent(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = b_2.A(changedFlags | 1);
                ActionRowHelper.ActionRow(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = b_2.A(changedFlags | 1);
                TensorOps.NotificationConsentDialog(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 3:{
                int flags = b_2.A(changedFlags | 1);
                com.google.android.gms.internal.auth.n_2.d(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = b_2.A(changedFlags | 1);
                ClassHasher.ActionButtons(primaryAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
