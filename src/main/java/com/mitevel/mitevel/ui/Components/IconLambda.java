package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders Spacer and any other kind renders emailFieldHeader, both with the same stored
 * size. The constructor takes flags before kind.
 */
// Restart lambda of emailFieldHeader (the other decompiled body stands in IconLambdaMerged.java).
public final class IconLambda implements Function2 {
    public final int kind;
    public final float size;
    public final int flags;

    public IconLambda(float size, int flags, int kind) {
        this.kind = kind;
        this.size = size;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AuthScreensKt.emailFieldHeader(this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
