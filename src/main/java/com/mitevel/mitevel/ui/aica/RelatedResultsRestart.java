package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.ui.aica.AICAChatScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the RelatedResults call with the stored items and onClick. Both kind branches make the same
 * call, so every kind value behaves the same.
 */
public final class RelatedResultsRestart implements Function2 {
    public final int $$changedBits;
    public final List $items;
    public final Function0 $onClick;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public RelatedResultsRestart(List items, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.$items = items;
        this.$onClick = onClick;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored bits before updateChangedFlags, e.g. 4 becomes 5. The changed
                // argument only has to be a non-null Number.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
                AICAChatScreenKt.RelatedResults(this.$items, this.$onClick, (Composer) obj, changed, 0);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
                AICAChatScreenKt.RelatedResults(this.$items, this.$onClick, (Composer) obj, changed, 0);
                return Unit.INSTANCE;
        }
    }
}
