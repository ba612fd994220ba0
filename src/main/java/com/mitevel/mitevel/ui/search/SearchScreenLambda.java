/*
 * Builds once, at class load, a ComposableLambda under a fixed key around the main search icon
 * composable from SearchIconComposables.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SearchScreenLambda {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        Object searchIconComposables = SearchIconComposables.INSTANCE.getSearchIcon();
        content = ComposableLambdaKt.composableLambdaInstance(-1274261107, false, searchIconComposables);
    }

}
