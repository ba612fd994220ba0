/*
 * Writes a Boolean selection into one of the two vote state flows of an AICAMessageResult each
 * time it is invoked. Selections 1 and 2 target the thumbs-up flow, and 0 or any other value
 * targets the thumbs-down flow.
 */
package com.mitevel.mitevel.ui.Components;

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FeedbackSelectionHandler implements Function1 {
    public final int selection;
    public final AICAMessageResult result;
    public FeedbackSelectionHandler(final AICAMessageResult result, final int selection) {
        this.selection = selection;
        this.result = result;
    }
    // Stores the new selection in the thumbs-up or thumbs-down state, depending on the variant.
    @Override
    public final Object invoke(Object use) {
        final int selection = this.selection;
        // The argument must be a Boolean or the cast throws ClassCastException, and a null
        // argument passes the cast and is stored as null.
        Boolean selected = (Boolean) use;
        MutableStateFlow vote;
        switch (selection) {
            case 0 -> {
                // The result's getters must return MutableStateFlow instances, or this cast
                // throws.
                vote = (MutableStateFlow) this.result.getThumbsDownSelected();
                vote.setValue(selected);
            }
            case 1 -> {
                vote = (MutableStateFlow) this.result.getThumbsUpSelected();
                vote.setValue(selected);
            }
            case 2 -> {
                vote = (MutableStateFlow) this.result.getThumbsUpSelected();
                vote.setValue(selected);
            }
            default -> {
                vote = (MutableStateFlow) this.result.getThumbsDownSelected();
                vote.setValue(selected);
            }
        }
        return Unit.INSTANCE;
    }
}
