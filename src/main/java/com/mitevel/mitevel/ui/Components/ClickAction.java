/*
 * Adapts a one-argument callback into a no-argument handler. Each invoke makes exactly one onEvent
 * call, with an argument picked by kind, and returns Unit.
 */
package com.mitevel.mitevel.ui.Components;

import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click handler that reports its source to the callback. */
public final class ClickAction implements Function0 {
    /**
     * 0 and 1 send fixed strings, and every other value sends Source.BUTTON.
     */
    public final int kind;
    /**
     * Receives either a String or a Source value depending on kind, so it must accept both types.
     */
    public final Function1 onEvent;
    public ClickAction(final int kind, final Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                Source method = (Source.BUTTON);
                this.onEvent.invoke(method);
                return Unit.INSTANCE;
            }
            // Case 2 and the default send the same value, so kind 2 behaves like any unlisted
            // kind.
            case 2 -> {
                Source method = (Source.BUTTON);
                this.onEvent.invoke(method);
                return Unit.INSTANCE;
            }
            case 1 -> {
                this.onEvent.invoke("limitBanner");
                return Unit.INSTANCE;
            }
            case 0 -> {
                this.onEvent.invoke("answerCard");
                return Unit.INSTANCE;
            }
        }
    }
}
