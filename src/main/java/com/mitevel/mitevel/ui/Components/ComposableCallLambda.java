package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SheetState;

import com.mitevel.mitevel.ViewModels.AutocompleteViewModel;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda with five untyped slots; its caller restarts the school bottom sheet (the other
 * decompiled branches stand in ComposableCallLambdaMerged.java). kind decides both the casts and the target, so values
 * must sit in the slots the matching branch reads.
 */
public final class ComposableCallLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedBits;

    /**
     * Each argument goes into the slot of the same name.
     */
    public ComposableCallLambda(final Object first, final Object second, final Object third, final Object fourth,
                               final Object fifth, final int changedBits, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Same slot mapping as the general constructor. Typing second as String and fourth as MutableState
     * matches the casts in kind 2 and the default branch.
     */
    public ComposableCallLambda(final String second, final Object first, final Object third,
                               final androidx.compose.runtime.MutableState fourth, final Object fifth, final int changedBits, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Only the second argument's type is checked: kind 0 unboxes it and the others call getClass.
     * Either way a non-Integer throws ClassCastException and null throws NullPointerException.
     * changedBits | 1 sets the lowest bit, so 4 becomes 5.
     */
    @Override
    public final Object invoke(final Object composer, final Object composableCall) {
        switch (kind) {
            default: {
                androidx.compose.runtime.Composer composable;
                composable = (androidx.compose.runtime.Composer) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                final androidx.compose.runtime.MutableState visibility = (androidx.compose.runtime.MutableState) this.fourth;
                final AutocompleteViewModel suggestionsViewModel = (AutocompleteViewModel) this.fifth;

                // Kind 2 passes the slots out of order: second (title) first, then first (sheet
                // state), third (items), fourth and fifth.
                final String title = (String) this.second;

                final SheetState sheetState = (SheetState) this.first;


                final List items = (List) this.third;

                AuthScreensKt.schoolBottomSheet(
                        title, sheetState, items, visibility, suggestionsViewModel, composable, changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
