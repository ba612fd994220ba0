package com.mitevel.mitevel.ui.aica;

import androidx.compose.runtime.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * When valueState holds null, runs onNullValue. Otherwise it sets flagState to TRUE. It never does
 * both on one call, and both kind branches behave the same.
 */
public final class NullCheckAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final m0_2 valueState;
    public final Function0 onNullValue;
    public final m0_2 flagState;

    public NullCheckAction(m0_2 valueState, Function0 onNullValue, m0_2 flagState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.onNullValue = onNullValue;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // valueState is read once per call, so it decides the outcome only for this
                // invoke.
                if (this.valueState.getValue() == null) {
                    this.onNullValue.invoke();
                } else {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.a;
            default:
                if (this.valueState.getValue() == null) {
                    this.onNullValue.invoke();
                } else {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.a;
        }
    }
}
