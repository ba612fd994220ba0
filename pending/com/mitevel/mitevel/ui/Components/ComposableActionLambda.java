/*
 * Stores the arguments of a DocumentCard, ratingForm or optionList call so the same call can be
 * made again from invoke with a composer and an Integer. Each constructor fixes kind and spreads
 * its arguments over the shared slots primary, label, subtitle, hint and placeholder. invoke
 * switches on kind, casts each slot back to the type that constructor put there, and forwards them
 * along with flags derived from changedBits. Kind 0 reaches DocumentCard and kind 2 reaches
 * NegateOps.ratingForm. Kind 1 has no case of its own, so it falls to the default branch, which
 * calls NegateOps.optionList.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import com.mitevel.mitevel.ui.rating.RefStringUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ratingui.NegateOps;

/**
 * Restart lambda that re-invokes one of three composables with its captured arguments.
 */
public final class ComposableActionLambda implements Function2 {

    /**
     * Only 0 and 2 have their own case; every other value, including the 1 set by the List
     * constructor, takes the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Modifier for kind 0, a RefStringUpdater for kind 2 and a List
     * for kind 1.
     */
    public final Object primary;
    /**
     * Holds a String for kinds 0 and 2 but a Function1 for kind 1, so it is cast differently in
     * each branch.
     */
    public final Object label;
    public final Object subtitle;
    public final boolean enabled;
    public final Object hint;
    public final Object placeholder;
    /**
     * Flags captured from the original call; every branch ORs in 1 before passing them to
     * updateChangedFlags.
     */
    public final int changedBits;

    /**
     * Kind 0 keeps the six values in DocumentCard's parameter order, so case 0 reads primary,
     * label, subtitle, enabled, hint and placeholder straight through.
     */
    public ComposableActionLambda(final androidx.compose.ui.Modifier primary, final String label, final String subtitle, final boolean enabled,
                                 final String hint, final String placeholder, final int changedBits) {
        this.kind = 0;
        this.primary = primary;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.hint = hint;
        this.placeholder = placeholder;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 puts the RefStringUpdater in primary and the three callbacks in subtitle, hint and
     * placeholder. Case 2 reads them back in that order, so moving any assignment would make its
     * casts fail.
     */
    public ComposableActionLambda(final String label, final boolean enabled, final RefStringUpdater timeUpdates,
                                 final Function0 updateTextInput, final Function0 selectState, final Function1 isExpanded,
                                 final int changedBits) {
        this.kind = 2;
        this.label = label;
        this.enabled = enabled;
        this.primary = timeUpdates;
        this.subtitle = updateTextInput;
        this.hint = selectState;
        this.placeholder = isExpanded;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 stores the List in primary and the Function1 callbacks in label, subtitle, hint and
     * placeholder, matching the default branch's casts one for one.
     */
    public ComposableActionLambda(final List timeUpdates, final Function1 updateTextInput, final boolean enabled,
                                 final Function1 selectState, final Function1 isExpanded, final Function1 toggleExpanded,
                                 final int changedBits) {
        this.kind = 1;
        this.primary = timeUpdates;
        this.label = updateTextInput;
        this.enabled = enabled;
        this.subtitle = selectState;
        this.hint = isExpanded;
        this.placeholder = toggleExpanded;
        this.changedBits = changedBits;
    }

    /**
     * The second argument is only type-checked: a non-Integer throws ClassCastException and null
     * throws NullPointerException. changedBits | 1 sets the lowest bit before updateChangedFlags, so 6 becomes
     * 7 and 7 stays 7.
     */
    @Override
    public final Object invoke(final Object composer, final Object composableCall) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer typedComposer;
                typedComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                final String hintText = (String) hint;
                final String placeholderText = (String) placeholder;
                DocumentCardKt.DocumentCard((androidx.compose.ui.Modifier) primary, (String) label, (String) subtitle, enabled, hintText, placeholderText, typedComposer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer typedComposer;
                typedComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                final String strToken = (String) label;
                final com.mitevel.mitevel.ui.rating.RefStringUpdater timeUpdates = (com.mitevel.mitevel.ui.rating.RefStringUpdater) primary;
                final Function0 updateTextInput = (Function0) subtitle;
                final Function0 selectState = (Function0) hint;
                final Function1 isExpanded = (Function1) placeholder;
                NegateOps.ratingForm(strToken, enabled, timeUpdates, updateTextInput, selectState, isExpanded, typedComposer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 1. Its casts rely on the List constructor's slot order, and a value
            // in the wrong slot throws ClassCastException only here, when the call is replayed.
            default: {
                androidx.compose.runtime.Composer typedComposer;
                typedComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                final Function1 updateTextInput1 = (Function1) hint;
                final Function1 selectState1 = (Function1) placeholder;
                NegateOps.optionList((List) primary, (Function1) label, enabled, (Function1) subtitle, updateTextInput1, selectState1, typedComposer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
