/*
 * Wraps a no-argument callback so it can be passed around as a Function0 that carries an integer
 * variant. Every variant invokes the stored callback once and returns Unit. The variant decides
 * only whether a null callback is tolerated.
 */
package com.mitevel.mitevel.ui.payments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    /**
     * Only variant 9 checks for null. For variants 0 to 8, 10 and any other value, a null callback
     * makes invoke throw a NullPointerException.
     */
    public final int variant;
    public final Function0 callback;

    public CallbackRunner(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Values above 10 or below 0 fall to the default branch, which behaves like the numbered
        // ones: the callback runs once and its result is discarded.
        switch (this.variant) {
            case 0:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // This variant allows the callback to be absent.
                    Function0 callback = this.callback;
                    if (callback != null) {
                        // The callback's own return value is dropped here too, so the runner
                        // always reports Unit.
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
