/*
 * Holds two Compose MutableState objects and a kind code, and on each invoke writes a fixed pair
 * of values into them, chosen by the kind, then returns Unit. Nothing is read back, so the states
 * are the only thing it changes, and whoever owns them sees the new values on its next read.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFormActionMerged implements Function0<Object> {
    public final int kind;
    public final MutableState textState;
    public final MutableState flagState;

    public ClearFormActionMerged(MutableState mutableState, MutableState mutableState2, int i10) {
        this.kind = i10;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.flagState;
        MutableState mutableState2 = this.textState;
        // kind picks the pair: 0 writes an empty string and false, 1 writes LocationState.None and
        // false, 2 to 4 write null to both, and any other value takes the default branch.
        switch (this.kind) {
            case 0:
                mutableState2.setValue("");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState2.setValue(LocationState.None);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 4:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // The first state, despite its name, receives a Boolean here, so readers of textState
            // must not assume it always holds a String.
            default:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
