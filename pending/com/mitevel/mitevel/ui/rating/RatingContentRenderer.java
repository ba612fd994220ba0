package com.mitevel.mitevel.ui.rating;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SheetState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callbacks.Callback;
import app.prilevio.ui.MiscUtilsKt;
import ratingscreens.IndexMath;

// Recomposition lambda shared by two rating composables; kind selects which one is re-run.
public final class RatingContentRenderer implements Function2 {
    /**
     * The fields are loosely typed so that one class serves both composables. Kind 0 needs an
     * ArrayList payload, a Function2 first, a Function0 second and a SheetState third. Any other kind
     * needs a String payload, a List first and two Function1s.
     */
    public final int kind;
    public final boolean isEnabled;
    public final Serializable payload;
    public final Object first;
    public final Callback second;
    public final Object third;
    public final int changedFlags;

    public RatingContentRenderer(boolean isEnabled, Serializable payload, Object first, Callback second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // A payload, first, second or third of the wrong type for this kind throws
                // ClassCastException here, before FeedbackSheet runs.
                ArrayList items = (ArrayList) this.payload;
                Function0 onAction = (Function0) this.second;
                SheetState sheetState = (SheetState) this.third;
                MiscUtilsKt.FeedbackSheet(this.isEnabled, items, (Function2) this.first, onAction, sheetState, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IndexMath.RatingContentScreen(this.isEnabled, (String) this.payload, (List) this.first, (Function1) this.second, (Function1) this.third, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
