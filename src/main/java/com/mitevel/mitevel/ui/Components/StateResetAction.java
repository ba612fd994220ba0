/*
 * A single Function0 whose kind selects one small update or read on one captured MutableState.
 * Most kinds write a fixed false or true. Kind 10 first logs out through the Facebook
 * LoginManager, and kind 13 resets a date in UserPrefs and copies the stored value into the state.
 * Kinds 21 and 22 only read the state and return a value instead of Unit.
 */
package com.mitevel.mitevel.ui.Components;

import com.mitevel.falcon.autocomplete.SchoolSuggestion;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.MutableState;

import selection.SelectableItem;
import prefs.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.facebook.login.LoginManager;
import kotlin.collections.CollectionsKt;

public final class StateResetAction implements Function0<Object> {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        MutableState mutableState = this.state;
        Boolean bool2 = Boolean.TRUE;
        switch (this.kind) {
            default:
                // This branch is reached by any kind that has no case of its own, negatives
                // included; the state then holds null, so code that casts it to Boolean would
                // fail.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 0:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(bool2);
                return Unit.INSTANCE;
            case 3:
                // Only kind 3 tolerates a null state, and every other branch dereferences it
                // directly.
                if (mutableState != null) {
                    mutableState.setValue(bool2);
                }
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(bool2);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(bool2);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 10:
                // Logout runs before the state turns false, so anything observing false sees the
                // logout already done.
                LoginManager.getInstance().logOut();
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 13:
                UserPrefs.getInstance().resetRateModuleSinceDate();
                // The value is read back from UserPrefs after the reset rather than computed here,
                // so the state mirrors whatever the store now holds.
                mutableState.setValue(UserPrefs.getInstance().getRateModuleSinceDate());
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 21:
                // Returns the state's value cast to Boolean rather than Unit; a non-Boolean value
                // throws ClassCastException, while null passes through.
                return (Boolean) mutableState.getValue();
            case 22:
                Iterable iterable = (Iterable) mutableState.getValue();
                // collectionSizeOrDefault gives the collection's size when the Iterable is a
                // Collection and 10 otherwise, and it is used only as the initial capacity.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    SchoolSuggestion schoolSuggestion = (SchoolSuggestion) it.next();
                    // Each SchoolSuggestion becomes an unselected SelectableItem holding its boxed
                    // id and name, in iteration order, so two suggestions give a two-item list
                    // with every flag false.
                    arrayList.add(new SelectableItem(Long.valueOf(schoolSuggestion.getId()), schoolSuggestion.getName(), false));
                }
                return arrayList;
        }
    }
}
