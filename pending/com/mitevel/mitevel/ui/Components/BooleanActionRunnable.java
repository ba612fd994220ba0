/*
 * Wraps one boolean and one action object as a no-argument callback whose variant decides how the
 * boolean is applied. Variants 0 and 1 act only when the boolean is true, and any other variant
 * always hands it to AicaChatController.endStreaming.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.MutableState;

import com.mitevel.falcon.aica.AicaChatController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanActionRunnable implements Function0 {
    public final int variant;
    public final Object action;
    public final boolean valueChanged;

    /**
     * Fixes the variant at 2, so invoke always reaches the endStreaming branch.
     */
    public BooleanActionRunnable(AicaChatController aicaChatController, boolean valueChanged) {
        this.variant = 2;
        this.action = aicaChatController;
        this.valueChanged = valueChanged;
    }

    public BooleanActionRunnable(boolean valueChanged, int variant, Object action) {
        this.variant = variant;
        this.valueChanged = valueChanged;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The action must be an MutableState here. It is only ever set to false, never true.
                if (this.valueChanged) {
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) this.action).setValue(hidden);
                }
                return Unit.INSTANCE;
            case 1:
                // With valueChanged false, the stored Function0 is never run and only
                // Unit.INSTANCE comes back.
                if (this.valueChanged) {
                    ((Function0) this.action).invoke();
                }
                return Unit.INSTANCE;
            // Variant 2 and any other unmatched number, e.g. 5, land here, so the action must be
            // an AicaChatController or the cast throws ClassCastException.
            default:
                ((AicaChatController) this.action).endStreaming(this.valueChanged);
                return Unit.INSTANCE;
        }
    }
}
