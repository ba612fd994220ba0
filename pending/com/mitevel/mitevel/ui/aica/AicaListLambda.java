/*
 * Holds the arguments of one of three list composables and re-invokes it with the composer and
 * updated changed flags. Arguments are packed into shared fields, some typed Object or named for
 * another role, and invoke casts them back per case. Case 0 calls ProfileUtils.AicaList, 1 calls
 * AppUtils.FeedbackSheet, and any other value calls IndexMath.SelectableListContent. What a field
 * holds therefore depends on which constructor built the instance.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionDispatcher;
import app.helpers2.AppUtils;
import app.hash.ProfileUtils;
import app.math.IndexMath;

import com.mitevel.mitevel.ui.rating.RefStringUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda for list composables; each constructor fixes caseIndex and which fields hold what.
public final class AicaListLambda implements Function2 {

    public final List items;

    public final Function1 onSelect;

    public final boolean isEnabled;

    /**
     * scrollState holds a LazyListState for case 0 and an ActionDispatcher for cases 1 and 2.
     */
    public final Object scrollState;

    public final Function1 onEvent;

    /**
     * onPrimaryClick holds a Function1 in cases 0 and 2, but the second ArrayList in case 1.
     */
    public final Object onPrimaryClick;

    /**
     * onSecondaryClick holds a Function1 in case 0, a RefStringUpdater in case 1 and the second
     * ArrayList in case 2.
     */
    public final Object onSecondaryClick;

    public final int changedFlags;

    public final int caseIndex;

    /**
     * Builds case 2 for SelectableListContent. Here secondItems goes to onSecondaryClick and
     * dispatcher goes to scrollState.
     */
    public AicaListLambda(boolean isEnabled, ArrayList items, ArrayList secondItems, ActionDispatcher dispatcher, Function1 onSelect, Function1 onEvent, Function1 onPrimaryClick, int changedFlags) {
        this.caseIndex = 2;
        this.isEnabled = isEnabled;
        this.items = items;
        this.onSecondaryClick = secondItems;
        this.scrollState = dispatcher;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.onPrimaryClick = onPrimaryClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds case 0 for AicaList. It is the only constructor taking a plain List, because case 0
     * never casts items to ArrayList.
     */
    public AicaListLambda(List items, Function1 onSelect, boolean isEnabled, androidx.compose.foundation.lazy.LazyListState listState, Function1 onEvent, Function1 onPrimaryClick, Function1 onSecondaryClick, int changedFlags) {
        this.caseIndex = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.isEnabled = isEnabled;
        this.scrollState = listState;
        this.onEvent = onEvent;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds case 1 for FeedbackSheet. onSelect and onEvent are its only callbacks, since
     * onPrimaryClick and onSecondaryClick carry data in this case.
     */
    public AicaListLambda(boolean isEnabled, ArrayList items, ArrayList secondItems,RefStringUpdater refStringUpdater, ActionDispatcher dispatcher,Function1 onSelect, Function1 onEvent, int changedFlags) {
        this.caseIndex = 1;
        this.isEnabled = isEnabled;
        this.items = items;
        this.onPrimaryClick = secondItems;
        this.onSecondaryClick = refStringUpdater;
        this.scrollState = dispatcher;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Every case sets bit 0 of changedFlags before updateChangedFlags; for example, 6
                // becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 primaryClick = (Function1) onPrimaryClick;
                Function1 secondaryClick = (Function1) onSecondaryClick;
                ProfileUtils.AicaList(items, onSelect, isEnabled, (androidx.compose.foundation.lazy.LazyListState) scrollState, onEvent, primaryClick, secondaryClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ArrayList itemList = (ArrayList) items;
                ArrayList secondItems = (ArrayList) onPrimaryClick;
                RefStringUpdater updater = (RefStringUpdater) onSecondaryClick;
                ActionDispatcher dispatcher = (ActionDispatcher) scrollState;
                Function1 select = onSelect;
                Function1 event = onEvent;
                AppUtils.FeedbackSheet(isEnabled, itemList, secondItems, updater, dispatcher, select, event, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The case 2 constructor stored items and onSecondaryClick as ArrayList values, so
                // these casts match what it wrote.
                ArrayList itemList = (ArrayList) items;
                ArrayList secondItems = (ArrayList) onSecondaryClick;
                ActionDispatcher dispatcher= (ActionDispatcher) scrollState;
                Function1 event = onEvent;
                Function1 primaryClick = (Function1) onPrimaryClick;
                IndexMath.SelectableListContent(isEnabled, itemList, secondItems, dispatcher, onSelect, event, primaryClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
