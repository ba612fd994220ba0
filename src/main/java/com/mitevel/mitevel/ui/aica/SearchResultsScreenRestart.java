package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.falcon.search.SearchRequest.ContentType;

import com.mitevel.mitevel.ui.aica.SearchResultsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one SearchResultsScreen call (the stateless overload), so that invoke can repeat the call
 * later with the same values and the composer it is given.
 */
public final class SearchResultsScreenRestart implements Function2 {
    public final String query;
    public final String title;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final List items;
    public final boolean expanded;
    public final List suggestions;
    public final Function1 onItemSelected;
    public final ContentType searchState;
    public final String placeholder;
    public final Function0 onDismiss;
    public final int flags;
    public final int modifierBits;
    public final int changedBits;

    public SearchResultsScreenRestart(String query, String title, Function1 onValueChange, boolean enabled, boolean readOnly, List items, boolean expanded, List suggestions, Function1 onItemSelected, ContentType searchState, String placeholder, Function0 onDismiss, int flags, int modifierBits, int changedBits) {
        this.query = query;
        this.title = title;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.items = items;
        this.expanded = expanded;
        this.suggestions = suggestions;
        this.onItemSelected = onItemSelected;
        this.searchState = searchState;
        this.placeholder = placeholder;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.modifierBits = modifierBits;
        this.changedBits = changedBits;
    }

    /**
     * The changed argument must be a non-null Number, but its value is ignored. Bit 0 is set on
     * flags before updateChangedFlags. modifierBits goes to updateChangedFlags unchanged, and changedBits is passed raw.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchResultsScreenKt.SearchResultsScreen(this.query, this.title, this.onValueChange, this.enabled, this.readOnly, this.items, this.expanded, this.suggestions, this.onItemSelected, this.searchState, this.placeholder, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.modifierBits), this.changedBits);
        return Unit.INSTANCE;
    }
}
