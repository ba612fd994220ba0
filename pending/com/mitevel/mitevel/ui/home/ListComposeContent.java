/*
 * Packs the arguments for one of two composables into a (Composer, Integer) callback and replays
 * them when invoked. The constructor used fixes kind: the MutableState-and-strings form sets 0 and
 * leads to ConfirmationDialog, and the list-and-SheetState form sets 1 and leads to
 * SuggestionSearchBar. Both forms share the loosely typed fields, so each branch of invoke casts
 * them back to the types its constructor stored.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SheetState;

import app.bits.ComposeUtils;
import app.items.SelectableItem;
import app.util3.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposeContent implements Function2 {
    /**
     * Set only by the two constructors, which keeps every cast in invoke matched to what was
     * stored.
     */
    public final int kind;
    public final Object items;
    public final String title;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 onClick;
    /**
     * Holds onDismiss for kind 0 and the SheetState for kind 1; items likewise holds a
     * MutableState or a List.
     */
    public final Object state;
    public final int changed;
    public final int changedExtra;

    /**
     * In the kind 0 form, the three String arguments land in the Object fields first, second and
     * third, and invoke casts them back to String.
     */
    public ListComposeContent(androidx.compose.runtime.MutableState visibleState, String title, String first, String second, String third, Function0 onClick, Function0 onDismiss, int changed, int changedExtra) {
        this.kind = 0;
        this.items = visibleState;
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onClick = onClick;
        this.state = onDismiss;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    public ListComposeContent(List list, String title, SelectableItem selectableItem, Function1 onSelect, Function1 onQueryChange, SheetState sheetState, Function0 onClick, int changed, int changedExtra) {
        this.kind = 1;
        this.items = list;
        this.title = title;
        this.first = selectableItem;
        this.second = onSelect;
        this.third = onQueryChange;
        this.state = sheetState;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Casting the Integer argument fails on null or on another type; its value is then
                // dropped, so only the captured flags reach the dialog, e.g. changed 2 becomes
                // updateChangedFlags(3).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Only changed gets bit 0 set before updateChangedFlags; changedExtra is passed through
                // unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.MutableState visibleState = (androidx.compose.runtime.MutableState) this.items;
                Function0 onDismiss = (Function0) this.state;
                String title = this.title;
                int extraFlags = this.changedExtra;
                AppUtils.ConfirmationDialog(visibleState, title, (String) this.first, (String) this.second, (String) this.third, this.onClick, onDismiss, composer, updatedFlags, extraFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 1; unlike kind 0, the sheet state comes before onClick in the
            // argument order.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                int extraFlags = this.changedExtra;
                ComposeUtils.SuggestionSearchBar((List) this.items, this.title, (SelectableItem) this.first, (Function1) this.second, (Function1) this.third, (SheetState) this.state, onClick, composer, updatedFlags, extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
