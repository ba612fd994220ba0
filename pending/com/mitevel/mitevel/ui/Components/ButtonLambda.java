/*
 * Renders one of several text buttons chosen by kind, as a Compose body taking a Composer and an
 * Integer of change flags. Kinds 0 and 1 hand onClick straight to TextButton, and kind 1 emits
 * nothing when text is null. Kinds 2 and 3 first remember a ClickHandler wrapping onClick and give
 * that to TextButton instead. Any other kind calls n_2.m with text and onClick. Every branch first
 * checks whether it may skip, and each TextButton gets its label as a remembered TextContentLambda
 * with a kind number of its own.
 */
package com.mitevel.mitevel.ui.Components;



import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.auth.n_2;

import handlers.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final int kind;

    /**
     * Both constructors store the same three fields and differ only in the order of label and
     * onClick; kind alone picks the branch in invoke.
     */
    public ButtonLambda(String label, Function0 onClick, int i) {
        this.kind = i;
        this.text = label;
        this.onClick = onClick;
    }

    public ButtonLambda(Function0 onClick, String label, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.text = label;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // is emitted on this pass. For example, flags 6 gives 6 & 3 = 2 and may skip,
                // while flags 7 gives 3 and always composes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The label is wrapped by rememberComposableLambda under this branch's own fixed
                // key, and TextContentLambda kind 0 supplies its body.
                androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(947644234, true, new TextContentLambda(this.text, 0), composer, 54);
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String str2 = this.text;
                // A null label makes this branch emit no button at all, not an empty one. The
                // other branches pass text on without this check.
                if (str2 != null) {
                    TextContentLambda textContentLambda = new TextContentLambda(str2, 1);
                    androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-2009257356, true, textContentLambda, composer, 54);
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1580829411);
                    Function0 function0 = this.onClick;
                    boolean changed = composerImpl.changed(function0);
                    Object remembered = composerImpl.rememberedValue();
                    // Re-create the click handler only when the callback changed.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Also taken on first composition, when the slot holds Composer's empty
                        // marker. Otherwise the stored ClickHandler is reused, so TextButton
                        // receives the same click object across recompositions while onClick is
                        // unchanged.
                        remembered = new ClickHandler(28, function0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 rememberedClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    TextContentLambda textContentLambda2 = new TextContentLambda(this.text, 10);
                    androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(745934224, true, textContentLambda2, composerImpl, 54);
                    ButtonKt.TextButton(rememberedClick, null, false, null, null, null, null, null, null, content, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    // Mirrors kind 2 but uses its own group key, ClickHandler kind 29 and
                    // TextContentLambda kind 11.
                    composerImpl.startReplaceGroup(1580837955);
                    Function0 function04 = this.onClick;
                    boolean changed = composerImpl.changed(function04);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickHandler(29, function04);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 rememberedClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    TextContentLambda textContentLambda3 = new TextContentLambda(this.text, 11);
                    androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-602199346, true, textContentLambda3, composerImpl, 54);
                    ButtonKt.TextButton(rememberedClick, null, false, null, null, null, null, null, null, content, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String str6 = this.text;
                    // Kinds other than 0 to 3, negative ones included, end here. text and onClick
                    // go to n_2.m unchanged, with no null check on text.
                    n_2.m(str6, this.onClick, false, null, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
