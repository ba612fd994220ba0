package com.mitevel.mitevel.ui.aica;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.p0;

import com.mitevel.mitevel.ui.search.LoadDocumentContinuation;
import com.mitevel.mitevel.ui.search.SearchViewModel;
import com.google.android.gms.internal.measurement.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import preferences.PreferenceListener;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The type of target depends on kind: a SearchViewModel for kinds 0 to 2, and an e1_2 for any
 * other kind. A mismatched target fails with ClassCastException on invoke.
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
                // showSuggestions is set to TRUE only on SDK 32 and lower. On newer releases this
                // kind does nothing.
                if (Build.VERSION.SDK_INT <= 32) {
                    Boolean boolValue = Boolean.TRUE;
                    MutableStateFlow showSuggestions = ((SearchViewModel) this.target).showSuggestions;
                    showSuggestions.setValue(boolValue);
                }
                return Unit.INSTANCE;
            case 2:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDocumentContinuation(searchViewModel, null));
                return Unit.INSTANCE;
            default:
                e1_2 listenerHolder = (e1_2) this.target;
                ((SharedPreferences) listenerHolder.c).unregisterOnSharedPreferenceChangeListener((PreferenceListener) listenerHolder.d);
                return Unit.INSTANCE;
        }
    }
}
