/*
 * Click action that writes the captured Subject into a MutableState, making it the current value
 * for anything that reads that state.
 */
package com.mitevel.mitevel.ui.search;

import com.mitevel.mitevel.Models.Search.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCourseAction implements Function0 {
    public final int variant;
    public final Subject subjectNode;
    public final androidx.compose.runtime.MutableState state;

    public SelectCourseAction(Subject subjectNode, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.subjectNode = subjectNode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches set the same value, so variant does not change the effect, and every call
        // returns Unit.
        switch (this.variant) {
            case 0:
                this.state.setValue(this.subjectNode);
                return unit;
            default:
                this.state.setValue(this.subjectNode);
                return unit;
        }
    }
}
