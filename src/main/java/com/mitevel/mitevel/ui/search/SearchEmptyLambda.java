/*
 * Wraps the small search icon composable from SearchIconComposables in a ComposableLambda under a
 * fixed key, built once when the class loads.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class SearchEmptyLambda {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        Object searchIconComposables = SearchIconComposables.INSTANCE.getSearchIconSmall();
        content = ComposableLambdaKt.composableLambdaInstance(1328955697, false, searchIconComposables);
    }

}
