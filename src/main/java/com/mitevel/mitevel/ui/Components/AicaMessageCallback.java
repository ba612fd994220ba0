/*
 * Defers delivery of one AICAMessageResult: invoke passes the stored message to the stored
 * one-argument callback and returns Unit.INSTANCE.
 */
package com.mitevel.mitevel.ui.Components;

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AicaMessageCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final AICAMessageResult message;

    public AicaMessageCallback(Function1 callback, AICAMessageResult message, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so every variant value, including an unexpected one
        // like 7, delivers the message once per invoke.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
