/*
 * Wraps one deferred call to AppUtils.decoratedTextField as a two-argument function. The
 * constructor captures every argument. invoke, given a Composer and an Integer, rebuilds the three
 * changed masks through updateChangedFlags and forwards everything, with the defaults mask
 * unchanged. Nothing changes between calls, so each invoke replays the same captured values and
 * returns Unit.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.Bitmap;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import input.AppUtils;
import keyboard.KeyboardState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one decoratedTextField call. Argument order must match exactly, since neighbours share
 * types: three MutableState states, two Modifier modifiers, two Function0 callbacks.
 */
public final class DecoratedTextFieldLambda implements Function2 {
    /**
     * Read on every invoke; the constructor stores the reference as given, so decoratedTextField
     * receives the state object itself rather than a copy of its current value.
     */
    public final MutableState textState;
    public final Modifier modifier;
    public final Modifier fieldModifier;
    public final KeyboardState keyboardState;
    public final String hint;
    public final int maxLines;
    public final boolean enabled;
    public final Bitmap image;
    public final int imageSize;
    public final boolean singleLine;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean readOnly;
    public final MutableState interactionState;
    public final MutableState focusedState;
    public final MutableState sendingState;
    public final Function1 onValueChange;
    public final Function0 onSend;
    public final Function1 onImageSelected;
    public final Function0 onImageRemoved;
    /**
     * The three changed masks are stored raw and only run through updateChangedFlags inside
     * invoke, so each replay recomputes the flags from the same stored numbers.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Unlike the changed masks, this value is forwarded to decoratedTextField untouched.
     */
    public final int defaults;

    /**
     * Assigns each parameter to the field of the same name without checks, so null references are
     * stored as they come and only matter once decoratedTextField uses them.
     */
    public DecoratedTextFieldLambda(MutableState textState, Modifier modifier, Modifier fieldModifier, KeyboardState keyboardState,
            String hint, int maxLines, boolean enabled, Bitmap image, int imageSize, boolean singleLine,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean readOnly, MutableState interactionState, MutableState focusedState,
            MutableState sendingState, Function1 onValueChange, Function0 onSend, Function1 onImageSelected,
            Function0 onImageRemoved, int changed, int changed1, int changed2, int defaults) {
        this.textState = textState;
        this.modifier = modifier;
        this.fieldModifier = fieldModifier;
        this.keyboardState = keyboardState;
        this.hint = hint;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.image = image;
        this.imageSize = imageSize;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.interactionState = interactionState;
        this.focusedState = focusedState;
        this.sendingState = sendingState;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.onImageSelected = onImageSelected;
        this.onImageRemoved = onImageRemoved;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, because the
        // cast and the getClass call throw otherwise; the Integer's value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its lowest bit ORed in. E.g. changed 2 reaches updateChangedFlags as 3,
        // while changed1 and changed2 reach it unchanged.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 and changed2 go through updateChangedFlags without the OR, so a stored 0
        // reaches it as 0.
        final int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        final Function0 imageRemoved = this.onImageRemoved;
        final int defaultMask = this.defaults;
        // After composer, the ints follow in a fixed order: changedFlags, changedFlags1,
        // changedFlags2, then the defaults mask.
        AppUtils.decoratedTextField(this.textState, this.modifier, this.fieldModifier, this.keyboardState, this.hint, this.maxLines, this.enabled, this.image, this.imageSize, this.singleLine, this.keyboardOptions, this.keyboardActions, this.readOnly, this.interactionState, this.focusedState, this.sendingState, this.onValueChange, this.onSend, this.onImageSelected, imageRemoved, composer, changedFlags, changedFlags1, changedFlags2, defaultMask);
        // Returns Unit once decoratedTextField completes; an exception thrown by that call
        // propagates out of invoke.
        return Unit.INSTANCE;
    }
}
