package com.mitevel.mitevel.ui.aica;

import android.os.Build;

import com.mitevel.mitevel.ui.search.LoadDocumentContinuationKt;
import com.mitevel.mitevel.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The target is a SearchViewModel. Kind 0 sets loading, kind 1 shows the copied message and any
 * other kind loads the document.
 */
public final class SearchViewModelAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;

    public SearchViewModelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SearchViewModel) this.target).setLoading(true);
                return Unit.INSTANCE;
            case 1:
                // The copied message is set to TRUE only on SDK 32 and lower. On newer releases this
                // kind does nothing.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Boolean boolValue = Boolean.TRUE;
                    MutableStateFlow showSuggestions = ((SearchViewModel) this.target).getShowCopyToClipboard();
                    showSuggestions.setValue(boolValue);
                }
                return Unit.INSTANCE;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadDocumentContinuationKt.loadDocument(searchViewModel, continuation));
                return Unit.INSTANCE;
        }
    }
}
