/*
 * Builds once, at class load, a ComposableLambda under a fixed key around the alternate search
 * icon composable from SearchIconComposables.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SearchResultsLambda {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        Object searchIconComposables = SearchIconComposables.INSTANCE.getSearchIconAlt();
        content = ComposableLambdaKt.composableLambdaInstance(-605559512, false, searchIconComposables);
    }

}
