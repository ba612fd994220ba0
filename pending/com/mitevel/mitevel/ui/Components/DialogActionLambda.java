/*
 * A Compose restart callback: when invoked with a Composer and an int, it re-renders one of three
 * dialog composables with the text, click action and flags captured at construction. The int
 * argument is read but unused, and the captured flags are used instead. kind picks the target: 0
 * for ActionDialogButton, 1 for ActionDialogIconButton, and any other value for
 * ProfileUtils.NextPauseDateScreen.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.hash.ProfileUtils;
import app.ops.NegateOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogActionLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;
    public final int flags;

    public DialogActionLambda(String str, Function0 function0, int i10, int i11) {
        this.kind = i11;
        this.text = str;
        this.action = function0;
        this.flags = i10;
    }

    /**
     * This three-argument constructor always sets kind 2, so it reaches the default branch; the
     * four-argument one takes kind as its last argument.
     */
    public DialogActionLambda(Function0 function0, String str, int i10) {
        this.kind = 2;
        this.action = function0;
        this.text = str;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // All three targets take flags, composer, text and action in that order; the low
                // bit is set first, so flags 4 reaches updateChangedFlags as 5.
                NegateOps.ActionDialogButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.text, this.action);
                return Unit.INSTANCE;
            case 1:
                NegateOps.ActionDialogIconButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.text, this.action);
                return Unit.INSTANCE;
            default: {
                int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function = this.action;
                ProfileUtils.NextPauseDateScreen(update, composer, this.text, function);
                return Unit.INSTANCE;
            }
        }
    }
}
