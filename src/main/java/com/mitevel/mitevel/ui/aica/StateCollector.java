/*
 * Writes each emitted flow value into one MutableState. Kind 0 stores the Boolean as it is, and
 * any other kind turns an (offset, index) Pair into a scrolled flag.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final MutableState state;

    public StateCollector(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            // The unboxing makes a non-Boolean value fail with ClassCastException before anything
            // is stored.
            case 0:
                ((Boolean) value).booleanValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) value;
                int offset = ((Number) pair.getFirst()).intValue();
                // Counts as scrolled past the first item or beyond a small offset
                Boolean scrolled = Boolean.valueOf(((Number) pair.getSecond()).intValue() > 0 || offset > 24);
                // For Pair(24, 0) the flag is FALSE, while Pair(25, 0) or Pair(0, 1) gives TRUE.
                this.state.setValue(scrolled);
                return Unit.INSTANCE;
        }
    }
}
