/*
 * Builds once, at class load, a ComposableLambda under a fixed key around the search label
 * composable from SearchIconComposables.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SearchFooterLambda {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        Object searchIconComposables = SearchIconComposables.INSTANCE.getSearchLabel();
        content = ComposableLambdaKt.composableLambdaInstance(1972089293, false, searchIconComposables);
    }

}
