/*
 * Runs a callback and writes a reset value into a MutableState, with caseIndex choosing the order
 * and the value. Cases 0 and 1 set false before calling onClick. Case 2 calls onClick and then
 * clears the text of a TextFieldValue state. Case 3 and the default call onClick first and then
 * set false, and only the default allows a null onClick.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the click callback and resets the given state; caseIndex picks the order and the reset value.
public final class AicaResetLambda implements Function0 {
    public final int caseIndex;
    public final MutableState state;
    public final Function0 onClick;

    /**
     * The two constructors differ only in parameter order; overload resolution depends on
     * Function0 and MutableState being distinct types.
     */
    public AicaResetLambda(Function0 onClick, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.state = state;
    }

    /**
     * Stores the same two fields as the other constructor, so the choice of constructor has no
     * effect on behavior.
     */
    public AicaResetLambda(MutableState state, Function0 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Boolean hidden = Boolean.FALSE;
                state.setValue(hidden);
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean hidden = Boolean.FALSE;
                state.setValue(hidden);
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                onClick.invoke();
                // Case 2 requires the state to hold a TextFieldValue; any other value makes the
                // cast throw ClassCastException.
                MutableState textState = state;
                // Clears the text field's text.
                textState.setValue(com.mitevel.mitevel.ui.compose.ComposeText.copy((androidx.compose.ui.text.input.TextFieldValue) textState.getValue(), ""));
                return Unit.INSTANCE;
            }
            case 3: {

                onClick.invoke();
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Function0 callback = onClick;
                if (callback != null) {
                    callback.invoke();
                }
                Boolean hidden = Boolean.FALSE;
                state.setValue(hidden);
                return Unit.INSTANCE;
            }
        }
    }
}
