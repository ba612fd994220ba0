/*
 * Restarts one of three calls, fixed by which constructor built the instance: variant 0 calls
 * HtmlText, 1 calls h_2.a and 2 calls n_2.m. The constructors pack differently typed arguments
 * into the shared target, payload, text, number and flag fields, and invoke() casts them back for
 * the chosen branch. invoke() unboxes changedObject before the switch and discards it, so a null
 * or non-Number throws in every branch.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.auth.h_2;
import com.google.android.gms.internal.auth.n_2;

import html.HtmlTextKt;
import paint.IconPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda3 implements Function2 {
    // Selects which composable invoke() restarts.
    public final int variant;
    public final boolean flag;
    public final Object target;
    public final String text;
    public final Object payload;
    /**
     * A plain int argument for variants 0 and 1; for variant 2 it is the flag word that receives
     * bit 0.
     */
    public final int number;
    /**
     * Gets bit 0 and goes through updateChangedFlags in variants 0 and 1; variant 2 passes it
     * through unchanged as the last argument.
     */
    public final int flags;

    public TextComposableLambda3(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style, int number, boolean flag, int flags) {
        this.variant = 0;
        this.text = text;
        this.target = modifier;
        this.payload = style;
        this.number = number;
        this.flag = flag;
        this.flags = flags;
    }

    public TextComposableLambda3(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean flag, String text, int number, int flags) {
        this.variant = 1;
        this.payload = onClick;
        this.target = modifier;
        this.flag = flag;
        this.text = text;
        this.number = number;
        this.flags = flags;
    }

    public TextComposableLambda3(String text, Function0 onClick, boolean flag, IconPainter painter, int number, int flags) {
        this.variant = 2;
        this.text = text;
        this.target = onClick;
        this.flag = flag;
        this.payload = painter;
        this.number = number;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (i) {
            case 0:
                HtmlTextKt.HtmlText(this.text, (androidx.compose.ui.Modifier) this.target, (androidx.compose.ui.text.TextStyle) this.payload, this.number, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                String str = this.text;
                h_2.a((Function0) this.payload, (androidx.compose.ui.Modifier) this.target, this.flag, str, this.number, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Example: number 8 becomes 8 | 1 = 9 before updateChangedFlags, while flags goes
                // in untouched.
                n_2.m(this.text, (Function0) this.target, this.flag, (IconPainter) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
