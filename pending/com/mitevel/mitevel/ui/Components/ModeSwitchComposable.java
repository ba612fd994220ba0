/*
 * Stores a modifier, a composable content lambda and a changed-flags int, and when invoked with a
 * Composer, calls one of two composable functions with them. The target is chosen by $r8$classId:
 * id 0 calls AppUtils.AndroidViewWrapper, and every other id calls Y_2.e.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.util3.AppUtils;
import com.braintreepayments.api.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeSwitchComposable implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final ComposableLambda $content;
    public final int $$changed;

    public ModeSwitchComposable(Modifier modifier, ComposableLambda composableContent, int i, int i2) {
        // The id is the last constructor argument and the flags come just before it, so a call
        // site that swaps the two ints selects the wrong branch.
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$content = composableContent;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The int second argument is read and dropped in both branches. Only the stored flags,
        // with the low bit ORed in, go to updateChangedFlags; for example, a stored 4 is passed in
        // as 5.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppUtils.AndroidViewWrapper(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Y_2.e(this.$modifier, this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
