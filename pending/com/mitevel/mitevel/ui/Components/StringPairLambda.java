/*
 * A restart lambda that re-renders one of two composables from a modifier, three loosely typed
 * values and two flag ints captured at construction. Kinds 0 and 1 share a branch that casts the
 * three values to Strings for ProfileUtils.HtmlContent. Any other kind casts them to a SearchItem,
 * a List and a Function1 for AppHelpers.SuggestionListContent. The caller must store values whose
 * runtime types match the kind, because a mismatch fails with a ClassCastException only when
 * invoke runs.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.hash.ProfileUtils;
import app.arith.AppHelpers;
import app.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringPairLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int extraFlags;

    public StringPairLambda(Modifier modifier, Object first, Object second, Object third, int i10, int i11, int i12) {
        this.kind = i12;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = i10;
        this.extraFlags = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
            case 1: {
                // flags gets its low bit set before updateChangedFlags, and extraFlags is passed through
                // unchanged as the last argument.
                int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.third;
                int i11 = this.extraFlags;
                ProfileUtils.HtmlContent(this.modifier, (String) this.first, (String) this.second, str, composer, update, i11);
                return Unit.INSTANCE;
            }
            default: {
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here third holds a Function1 rather than a String, unlike the branch above.
                Function1 function = (Function1) this.third;
                int i12 = this.extraFlags;
                // The List cast is unchecked, so its element type is not verified at this point.
                AppHelpers.SuggestionListContent(this.modifier, (SearchItem) this.first, (List) this.second, function, composer, update2, i12);
                return Unit.INSTANCE;
            }
        }
    }
}
