package com.mitevel.mitevel.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util3.AppUtils;

/**
 * Shows one autocomplete for the shared view model: kind 0 subject, kind 1 school, any other kind
 * course.
 */
public final class ViewModelContent implements Function2 {
    public final int kind;
    public final com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel viewModel;
    public final int changed;

    public ViewModelContent(com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel searchSuggestionsViewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = searchSuggestionsViewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on changed before it goes through b_2.A; the other branches do the
                // same.
                int updatedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                AppUtils.SubjectAutocomplete(this.viewModel, composer, updatedFlags);
                return Unit.a;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                AppUtils.SchoolAutocomplete(this.viewModel, composer, updatedFlags);
                return Unit.a;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                AppUtils.CourseAutocomplete(this.viewModel, composer, updatedFlags);
                return Unit.a;
            }
        }
    }
}
