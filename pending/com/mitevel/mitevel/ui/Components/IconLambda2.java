/*
 * Captures one call to a composable that takes a modifier, a text, a long color and one more
 * argument, and replays it when invoked with a composer. Kind 0 targets CourseCard, kind 1
 * CourseCardWithSchool, and any other value a1_2.b. content is typed Object because its type
 * depends on kind: a String for kinds 0 and 1 and a Function0 otherwise. invoke casts it back and
 * throws ClassCastException on a mismatch. Every branch sets bit 0 of changedFlags before
 * updateChangedFlags.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block shared by three composables taking a modifier, a text, a color and one extra argument. */
public final class IconLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final Object content;
    public final int changedFlags;
    public IconLambda2(final Modifier modifier, final String text, final long color, final Object content, final int changedFlags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int kind = this.kind;
        final Composer typedComposer;
        switch (kind) {
            case 1 -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                // Example: changedFlags 0x2 becomes 0x3 before updateChangedFlags, and each branch
                // repeats the same step.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final long color = this.color;
                final String content = (String)this.content;

                // text is read straight from the field, so only content needs a cast, here to
                // String.
                AppUtils.CourseCardWithSchool(this.modifier, text, color, content, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 0 -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final long color2 = this.color;
                final String text2 = (String)this.content;

                AppUtils.CourseCard(this.modifier, text, color2, text2, typedComposer, updatedFlags2);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, so content must be a Function0 or null for
            // this branch to succeed.
            default -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final long color3 = this.color;
                final Function0 onClick = (Function0)this.content;
                com.google.android.gms.internal.measurement.a1_2.b(this.modifier, text, color3, onClick, typedComposer, updatedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
