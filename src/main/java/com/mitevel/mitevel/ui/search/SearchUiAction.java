/*
 * Three singleton events, dismiss, clear and submit, each a separate SearchUiAction instance. With
 * no fields and no equals, only reference identity tells them apart.
 */
package com.mitevel.mitevel.ui.search;

public final class SearchUiAction extends SearchUiEvent {
    public static final SearchUiAction clear;
    public static final SearchUiAction dismiss;
    public static final SearchUiAction submit;

    static {
        SearchUiAction searchUiAction = new SearchUiAction();
        dismiss = searchUiAction;
        SearchUiAction searchUiAction2 = new SearchUiAction();
        clear = searchUiAction2;
        SearchUiAction searchUiAction3 = new SearchUiAction();
        submit = searchUiAction3;
    }
}
