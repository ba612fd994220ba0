/*
 * Holds every argument of one BottomSheet call and replays that call when invoke() runs, adding
 * the composer passed in. The first flag word gets bit 0 and goes through updateChangedFlags,
 * while the second is passed unchanged, so changedFlags 2 becomes 3 but changedFlags2 stays as
 * captured. changedObject is unboxed and discarded, so it must be a non-null Number.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.BottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Fields map one-to-one, in declaration order, onto BottomSheet's leading arguments.
     * Reordering either the constructor or the call changes which value lands where.
     */
    public final Modifier modifier;
    public final WindowInsets contentPadding;
    public final Modifier containerModifier;
    public final Function0 onDismiss;
    public final SheetState shape;
    public final boolean isVisible;
    public final long timeoutMillis;
    public final Function2 header;
    public final Function2 body;
    /**
     * Stored as a ComposableLambda but passed to BottomSheet cast to Function2, in the argument
     * slot after body.
     */
    public final ComposableLambda restartState;
    public final int changedFlags;
    /**
     * Passed to BottomSheet as its final argument without any change.
     */
    public final int changedFlags2;

    public ComposableInvoker(Modifier modifier, WindowInsets contentPadding,
            Modifier containerModifier, Function0 onDismiss, SheetState shape, boolean isVisible,
            long timeoutMillis, Function2 header, Function2 body,
            ComposableLambda restartState, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.containerModifier = containerModifier;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.isVisible = isVisible;
        this.timeoutMillis = timeoutMillis;
        this.header = header;
        this.body = body;
        this.restartState = restartState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        BottomSheetKt.BottomSheet(this.modifier, this.contentPadding,
                this.containerModifier, this.onDismiss, this.shape, this.isVisible, this.timeoutMillis, this.header,
                this.body, (Function2) this.restartState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
