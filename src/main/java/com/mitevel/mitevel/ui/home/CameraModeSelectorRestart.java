package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtilsKtKt;

/**
 * Calls CameraModeSelector again with the captured arguments and the composer passed in.
 */
public final class CameraModeSelectorRestart implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float fontSize;
    public final int flags;
    public final Function1 content;
    public final int changed;

    public CameraModeSelectorRestart(androidx.compose.ui.Modifier modifier, float f, int i, Function1 content, int changed) {
        this.modifier = modifier;
        this.fontSize = f;
        this.flags = i;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set on the captured changed bits before they go through updateChangedFlags, e.g. 4
        // becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppUtilsKtKt.CameraModeSelector(this.modifier, this.fontSize, this.flags, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
