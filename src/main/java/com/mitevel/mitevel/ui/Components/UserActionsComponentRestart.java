/*
 * Holds the arguments of one UserActionsComponent call and repeats that call each time it is
 * invoked with a Composer and an Integer, passing the fields in constructor order.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserActionsComponentRestart implements Function2 {
    public final AICAMessageResult message;
    public final boolean isSelected;
    public final boolean isLoading;
    public final Function1 onCopy;
    public final Function0 onRetry;
    public final Function1 onShare;
    public final boolean isEnabled;
    public final Function1 onFeedback;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * invoke uses this constructor order, with isEnabled fourth and onFeedback sixth, not the
     * field declaration order, so call sites must follow it.
     */
    public UserActionsComponentRestart(AICAMessageResult message, boolean isSelected, boolean isLoading, boolean isEnabled, Function1 onCopy, Function1 onFeedback, Function0 onRetry, Function1 onShare, Function0 onDismiss, int changed) {
        this.message = message;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onCopy = onCopy;
        this.onFeedback = onFeedback;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object leftN, Object rightN) {
        Composer composer = (Composer) leftN;
        ((Integer) rightN).getClass();
        // Bit 0 of changed is set before normalising, so 2 becomes 3. The last argument is always
        // 0, since no second flag word is stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UserActionsComponentKt.UserActionsComponent(this.message, this.isSelected, this.isLoading, this.isEnabled, this.onCopy, this.onFeedback, this.onRetry, this.onShare, this.onDismiss, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
