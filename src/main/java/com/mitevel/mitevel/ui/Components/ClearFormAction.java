package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets a pair of states: empties the text and clears the flag (the other decompiled kinds
 * stand in ClearFormActionMerged.java).
 */
public final class ClearFormAction implements Function0<Object> {
    public final int kind;
    public final MutableState textState;
    public final MutableState flagState;

    public ClearFormAction(MutableState mutableState, MutableState mutableState2, int i10) {
        this.kind = i10;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Neither state is null-checked, and the first state is always written before the second.
        switch (this.kind) {
            default:
                this.textState.setValue("");
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
