/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an Integer. One of three constructors fills six Object slots, a changed mask and a
 * variant. invoke switches on the variant, casts each slot back to the type the chosen composable
 * expects, sets the mask's lowest bit before updateChangedFlags and returns Unit. Slot types are
 * checked only by these casts, so a non-null slot of the wrong type throws ClassCastException at
 * invoke time, not at construction.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ViewModels.profile.ProfileUiState;

import java.util.List;

import app.bits.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.mitevel.mitevel.Models.UserInfo;
import screens.ClassHasher;
import search.SearchComponents;
import tree.SelectableItem;
import tree.SubjectGroup;

/**
 * Field names do not follow argument order: the third constructor puts a String in second and a
 * Function1 in first. Each branch casts to match the constructor that fed it.
 */
public final class MultiActionLambda implements Function2 {
    /**
     * Chooses the branch in invoke; the first constructor fixes it at 0, while the other two take
     * it from the caller.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object fourth;
    public final Object sixth;
    public final int changed;

    /**
     * Always sets variant 0; no other branch accepts this argument layout.
     */
    public MultiActionLambda(Modifier first, String second, String third, MutableState fifth, String fourth, MutableState sixth,
            int changed) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Used for variants 1 and 2. Fifth and sixth are cast to MutableState for variant 1 and to Function0
     * for variant 2.
     */
    public MultiActionLambda(Object first, Function1 second, Function0 third, Function0 fourth, Object fifth,
            Object sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * This layout suits only variant 3 and the default branch. Passing 0, 1 or 2 makes invoke cast
     * its values to unrelated types.
     */
    public MultiActionLambda(String second, Function1 first, FocusRequester third, List fourth, Object fifth, Function1 sixth,
            int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    // Each variant forwards the stored arguments to a different composable.
    @Override
    public final Object invoke(Object obj, Object value) {
        // Any value other than 0 to 3 runs the SuggestionListContent branch.
        switch (this.variant) {
            // The slots go to ErrorTextField in the first constructor's parameter order: first,
            // second, third, fifth, fourth, sixth. As a result the MutableState in fifth comes
            // before the String in fourth.
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) value).getClass();
                // Lowest bit forced on, e.g. 2 becomes 3, as in every branch below.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String fourthText = (String) this.fourth;
                MutableState sixthState = (MutableState) this.sixth;
                ComposeUtils.ErrorTextField((Modifier) this.first, (String) this.second, (String) this.third,
                        (MutableState) this.fifth, fourthText, sixthState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // first is declared Object in the second constructor but must be a UserInfo here;
            // second must be a Function1, and third and fourth Function0, matching that
            // constructor's declared types.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) value).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState fifthState = (MutableState) this.fifth;
                MutableState sixthState = (MutableState) this.sixth;
                ClassHasher.profileScreen((UserInfo) this.first, (Function1) this.second, (Function0) this.third,
                        (Function0) this.fourth, fifthState, sixthState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Here first must be a ProfileUiState, and all four callbacks from third to sixth are
            // Function0. Like getClass in the other branches, intValue throws if the Integer is
            // null and leaves its value unused.
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) value).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ClassHasher.profileMenu((ProfileUiState) this.first, (Function1) this.second, (Function0) this.third,
                        (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // The third constructor declares fourth as List, but this branch needs a
            // SnapshotStateList in fourth and a SubjectGroup in fifth, so only callers passing
            // those types may choose variant 3.
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) value).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubjectGroup subjectGroup = (SubjectGroup) this.fifth;
                Function1 callback = (Function1) this.sixth;
                SearchComponents.SearchBarWithSuggestions((String) this.second, (Function1) this.first, (FocusRequester) this.third,
                        (SnapshotStateList) this.fourth, subjectGroup, callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // A third-constructor object built with variant 4 or -1, for example, lands here;
            // fourth may then be any List, and fifth must be a SelectableItem.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) value).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.SuggestionListContent((String) this.second, (Function1) this.first, (FocusRequester) this.third,
                        (List) this.fourth, (SelectableItem) this.fifth, (Function1) this.sixth, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
