package com.mitevel.mitevel.ui.search;

public abstract class SearchScreenLambda {
    public static final androidx.compose.runtime.internal.f_2 content;

    static {
        SearchIconComposables searchIconComposables = SearchIconComposables.searchIcon;
        // Built once when the class loads, and every caller shares it.
        content = new androidx.compose.runtime.internal.f_2(false, -1274261107, searchIconComposables);
    }

}
