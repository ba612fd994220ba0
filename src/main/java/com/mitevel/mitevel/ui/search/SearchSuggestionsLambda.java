/*
 * Composable body stored as a Function2 that draws AppUtils.SearchSuggestions. It uses the
 * modifier, text field state, query, suggestion list and click handler captured at construction.
 * invoke takes the Composer as its first argument and ignores the second. The captured changed
 * bits become fresh flags on each call before they are handed on.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;

import app.mask.AppUtils;
import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchSuggestionsLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final TextFieldState data;
    public final String query;
    /**
     * The list is kept by reference, so each call hands SearchSuggestions the same list object
     * that was passed to the constructor.
     */
    public final ArrayList items;
    public final Function1 onClick;
    public final int changed;

    /**
     * variant is the last parameter but is assigned first. The String argument becomes query and
     * the ArrayList becomes items.
     */
    public SearchSuggestionsLambda(androidx.compose.ui.Modifier modifier, TextFieldState data, String str, ArrayList arrayList, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.data = data;
        this.query = str;
        this.items = arrayList;
        this.onClick = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Both branches are identical. Each forwards every captured value to SearchSuggestions with
        // the low bit of changed set, so variant has no effect.
        switch (variant) {
            case 0:
                // For changed 0, updateChangedFlags receives 1; for changed 4 it receives 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                TextFieldState data = this.data;
                AppUtils.SearchSuggestions(modifier, data, this.query, this.items, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.SearchSuggestions(this.modifier, this.data, this.query, this.items, this.onClick, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
