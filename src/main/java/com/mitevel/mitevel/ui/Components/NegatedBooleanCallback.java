/*
 * No-argument callback that hands the opposite of a boolean captured at construction to a
 * one-argument callback; for example, true is stored and false is delivered.
 */
package com.mitevel.mitevel.ui.Components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final boolean value;

    public NegatedBooleanCallback(Function1 callback, boolean value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    // Passes the negated value to the callback.
    @Override
    public final Object invoke() {
        // All three branches are identical, so the variant changes nothing. The stored value is
        // never flipped, so repeated invokes deliver the same negation each time.
        switch (this.variant) {
            case 0: {
                Boolean negated = !this.value;
                this.callback.invoke(negated);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean negated = !this.value;
                this.callback.invoke(negated);
                return Unit.INSTANCE;
            }
            default: {
                Boolean negated = !this.value;
                this.callback.invoke(negated);
                return Unit.INSTANCE;
            }
        }
    }
}
