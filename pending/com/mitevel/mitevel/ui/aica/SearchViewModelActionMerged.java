/*
 * Runs one action per kind against target, whose type depends on kind: kinds 0 to 2 cast it to
 * SearchViewModel and the default casts it to e1_2. Kind 0 sets loading to true, kind 1 writes
 * TRUE to showSuggestions through p, kind 2 passes a new LoadDocumentContinuation and p0.e of the
 * view model to F_2.A, and any other kind unregisters a preference listener.
 */
package com.mitevel.mitevel.ui.aica;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.p0;

import com.mitevel.mitevel.ui.search.LoadDocumentContinuation;
import com.mitevel.mitevel.ui.search.SearchViewModel;
import com.google.android.gms.internal.measurement.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.s0_2;

import preferences.PreferenceListener;

public final class SearchViewModelActionMerged implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;

    public SearchViewModelActionMerged(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SearchViewModel) this.target).setLoading(true);
                return Unit.a;
            case 1:
                // This runs only on SDK 32 or lower. On newer releases kind 1 changes nothing and
                // still returns Unit.a.
                if (Build.VERSION.SDK_INT <= 32) {
                    Boolean boolValue = Boolean.TRUE;
                    s0_2 showSuggestions = ((SearchViewModel) this.target).showSuggestions;
                    showSuggestions.p(null, boolValue);
                }
                return Unit.a;
            case 2:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                kotlinx.coroutines.F_2.A(p0.e(searchViewModel), null, null, new LoadDocumentContinuation(searchViewModel, null), 3);
                return Unit.a;
            default:
                // Fields c and d of the holder must hold the SharedPreferences and the
                // PreferenceListener, or the casts fail with ClassCastException.
                e1_2 listenerHolder = (e1_2) this.target;
                ((SharedPreferences) listenerHolder.c).unregisterOnSharedPreferenceChangeListener((PreferenceListener) listenerHolder.d);
                return Unit.a;
        }
    }
}
