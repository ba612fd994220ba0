/*
 * Callback taking an Integer and a String that publishes them as an ErrorState on the view model's
 * response state flow. All three variant branches do the same thing, so the variant does not
 * change the result.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchQueryCallback implements Function2 {
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchQueryCallback(SearchViewModel searchViewModel, int variant) {
        this.variant = variant;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of other types make these casts throw ClassCastException, while a null passes
        // the cast unchanged.
        Integer num = (Integer) obj;
        String str = (String) obj2;
        switch (this.variant) {
            case 0:
                MutableStateFlow state = this.viewModel.getResponseState();
                ErrorState errorState = new ErrorState(num, str);
                // A MutableStateFlow keeps only its latest value, so collectors of
                // getResponseState see the newest error, and setting an equal value emits nothing
                // new.
                state.setValue(errorState);
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow state2 = this.viewModel.getResponseState();
                ErrorState errorState2 = new ErrorState(num, str);
                state2.setValue(errorState2);
                return Unit.INSTANCE;
            default:
                MutableStateFlow state3 = this.viewModel.getResponseState();
                ErrorState errorState3 = new ErrorState(num, str);
                state3.setValue(errorState3);
                return Unit.INSTANCE;
        }
    }
}
