/*
 * Compose callback that calls AppUtilsKt.SmsRoute again with the three colors, the title and the
 * flags captured at construction. invoke casts its first argument to the Composer, ignores the
 * second, and returns Unit, so one instance can redraw the same route with the same inputs.
 */
package com.mitevel.mitevel.ui.sms;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.util2.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmsContentLambda implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final String title;
    /**
     * Changed-flags bitmask from the first call; each invoke passes it through updateChangedFlags
     * before handing it to SmsRoute.
     */
    public final int modifierFlags;

    public SmsContentLambda(long containerColor, long contentColor, long borderColor, String title, int modifierFlags) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.title = title;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        // The low bit of modifierFlags is always set before updateChangedFlags is applied. Example: 4 becomes
        // 5.
        AppUtilsKt.SmsRoute(this.containerColor, this.contentColor, this.borderColor, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1));
        return Unit.INSTANCE;
    }
}
