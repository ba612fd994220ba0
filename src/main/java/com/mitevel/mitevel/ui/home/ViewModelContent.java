/*
 * Calls one of three selector composables with a captured AutocompleteViewModel and flags derived
 * from the captured changed bits. The kind passed by the caller picks the selector: 0 for
 * SubjectSelector, 1 for SchoolSelector, and any other value for CourseSelector.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util3.AppUtils;

public final class ViewModelContent implements Function2 {
    public final int kind;
    /**
     * Passed by reference to the selector on every invoke; this class neither reads nor changes
     * it.
     */
    public final com.mitevel.mitevel.ViewModels.AutocompleteViewModel viewModel;
    public final int changed;

    public ViewModelContent(com.mitevel.mitevel.ViewModels.AutocompleteViewModel autocompleteViewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = autocompleteViewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The Integer argument is cast and its value thrown away, so a null there throws;
                // only changed feeds the flags, e.g. 0 becomes updateChangedFlags(1).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on changed before it goes through updateChangedFlags; the other branches do the
                // same.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.SubjectSelector(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.SchoolSelector(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // The default branch covers every kind except 0 and 1, negatives included.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.CourseSelector(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
