package com.mitevel.mitevel.ui.aica;

import com.mitevel.mitevel.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;


/**
 * Kind 0 sets loading to false, kind 1 hides the copied message, and any other kind
 * sets loading to true.
 */
public final class SearchDialogAction implements Function0 {
    public final SearchViewModel viewModel;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public SearchDialogAction(SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                Boolean boolValue = Boolean.FALSE;
                MutableStateFlow showSuggestions = this.viewModel.getShowCopyToClipboard();
                // Only the copied-message flag is written here, and the loading state is left as it was.
                showSuggestions.setValue(boolValue);
                return Unit.INSTANCE;
            default:
                this.viewModel.setLoading(true);
                return Unit.INSTANCE;
        }
    }
}
