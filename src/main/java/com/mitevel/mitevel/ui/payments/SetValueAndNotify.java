/*
 * Handles the choice of a billing product. invoke stores the product in a shared Compose state and
 * logs a purchase event for it through PurchaseTracker. The two variants do the same work in
 * opposite order.
 */
package com.mitevel.mitevel.ui.payments;

import androidx.compose.runtime.MutableState;

import analytics.PurchaseTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAndNotify implements Function0 {
    public final int variant;
    public final com.android.billingclient.api.ProductDetails item;
    public final MutableState selectedState;

    public SetValueAndNotify(com.android.billingclient.api.ProductDetails item, MutableState selectedState, int variant) {
        this.variant = variant;
        this.item = item;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 updates the state before logging. Any other value logs first, so if logging
        // throws, the state is left unchanged.
        switch (this.variant) {
            case 0:
                {
                    this.selectedState.setValue(this.item);
                    PurchaseTracker.logPurchaseEvent(this.item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PurchaseTracker.logPurchaseEvent(this.item);
                    this.selectedState.setValue(this.item);
                    return Unit.INSTANCE;
                }
        }
    }
}
