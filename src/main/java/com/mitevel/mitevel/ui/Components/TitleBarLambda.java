/*
 * Replays one of two composable calls from stored fields, using the composer it is invoked with:
 * kind 0 calls AppHelpers.actionButton and kind 1 calls ErrorMessage.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import R.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleBarLambda implements Function2 {
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final String title;
    public final int kind;

    /**
     * Builds kind 1. Here flags is the main change word, which gets bit 0 set and is normalised.
     * changed goes to ErrorMessage untouched as the second flag word.
     */
    public TitleBarLambda(androidx.compose.ui.Modifier modifier, String title, Function0 onClick, int flags, int changed) {
        kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Builds kind 0, where the roles swap: flags goes to actionButton as is, and changed is the
     * word that gets bit 0 set and is normalised.
     */
    public TitleBarLambda(int flags, String title, androidx.compose.ui.Modifier modifier, Function0 onClick, int changed) {
        kind = 0;
        this.flags = flags;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppHelpers.actionButton(this.flags, updatedFlags, composer, this.modifier, this.title, this.onClick);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, flags 4 and changed 0 give ErrorMessage the normalised form of 5
                // and a raw 0.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ErrorMessageKt.ErrorMessage(this.modifier, this.title, this.onClick, composer2, updatedFlags2, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
