package com.mitevel.mitevel.ui.search;

public abstract class SearchFooterLambda {
    public static final androidx.compose.runtime.internal.f_2 content;

    static {
        SearchIconComposables searchIconComposables = SearchIconComposables.searchLabel;
        // Built once when the class loads, and every caller shares it.
        content = new androidx.compose.runtime.internal.f_2(false, 1972089293, searchIconComposables);
    }

}
