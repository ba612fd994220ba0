/*
 * Composable body stored as a Function2 that calls one of two composables with its three captured
 * values. Variant 0 draws SubjectBottomSheetKt.SubjectsView; any other value draws
 * SubscriptionModificationScreenKt.PauseActionState. invoke takes the Composer as its first
 * argument, ignores the second, and passes flags derived from changed. One class serves both
 * screens, chosen by the variant given at construction.
 */
package com.mitevel.mitevel.ui.search;


import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.ui.profile.SubscriptionModificationScreenKt;
import com.mitevel.mitevel.Models.Search.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ScreenContentLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Variant 0 needs snapshot state, a SubjectNode and a Function1 in that order. Any other
        // variant needs three MutableState values. The wrong types make these casts throw.
        switch (variant) {
            case 0:
                // changed | 1 sets the low bit before updateChangedFlags, so for changed 6 the
                // value given is 7. The default branch derives its flags the same way.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Subject subjectNode = (Subject) this.second;
                SubjectBottomSheetKt.SubjectsView((androidx.compose.runtime.snapshots.SnapshotStateList) this.first, subjectNode, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            default:
                SubscriptionModificationScreenKt.PauseActionState((androidx.compose.runtime.MutableState) this.first, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.runtime.MutableState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
