package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.QACardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders QACard and any other kind renders QACardCompat, both with the
 * same modifier, title and subtitle. The low bit of flags is set before updateChangedFlags; no default is used (mask 0).
 */
public final class LabelledTextLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int flags;

    /**
     * Flags come before kind in the constructor arguments.
     */
    public LabelledTextLambda(Modifier modifier, String str, String str2, int i10, int i11) {
        this.kind = i11;
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                QACardKt.QACard(this.modifier, this.title, this.subtitle, composer, update, 0);
                return Unit.INSTANCE;
            default:
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                QACardKt.QACardCompat(this.modifier, this.title, this.subtitle, composer, update2, 0);
                return Unit.INSTANCE;
        }
    }
}
