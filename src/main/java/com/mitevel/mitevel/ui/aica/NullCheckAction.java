/*
 * When invoked, it checks valueState: if it holds null, onNullValue is called; otherwise flagState
 * is set to TRUE. Both kind branches do the same thing, so kind has no effect.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullCheckAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final MutableState valueState;
    public final Function0 onNullValue;
    public final MutableState flagState;

    public NullCheckAction(MutableState valueState, Function0 onNullValue, MutableState flagState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.onNullValue = onNullValue;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Exactly one of the two outcomes runs per call. flagState is never set back to
                // FALSE here, so after one non-null call it stays TRUE until some other writer
                // changes it.
                if (this.valueState.getValue() == null) {
                    this.onNullValue.invoke();
                } else {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                if (this.valueState.getValue() == null) {
                    this.onNullValue.invoke();
                } else {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
