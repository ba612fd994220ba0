/*
 * Captures every argument of one BitOps.BasicTextField call and replays that call when invoked
 * with a Composer and an Integer. The constructor copies its fifteen parameters into final fields.
 * invoke reads them back in constructor order, inserts the composer after isSelected, and puts the
 * two normalised flag words last. Nothing changes after construction, so repeated invocations
 * always pass the same captured values.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.crypto.BitOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String value;
    public final androidx.compose.runtime.MutableState onValueChange;
    public final androidx.compose.runtime.MutableState trailingIcon;
    public final String placeholder;
    public final androidx.compose.ui.text.input.L_2 keyboardOptions;
    public final Function2 keyboardActions;
    public final androidx.compose.foundation.text.KeyboardOptions onFocusChanged;
    public final Function1 interactionSource;
    public final androidx.compose.runtime.MutableState isError;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isSynthetic;
    public final int changed;
    public final int changedExtra;

    /**
     * isSynthetic comes before isSelected here, unlike the field declarations. invoke keeps this
     * constructor order, so swapping these two booleans at a call site changes what BasicTextField
     * receives.
     */
    public BasicTextFieldLambda(androidx.compose.ui.Modifier modifier, String value, androidx.compose.runtime.MutableState onValueChange, androidx.compose.runtime.MutableState trailingIcon, String placeholder, androidx.compose.ui.text.input.L_2 keyboardOptions, Function2 keyboardActions, androidx.compose.foundation.text.KeyboardOptions onFocusChanged, Function1 interactionSource, androidx.compose.runtime.MutableState isError, boolean isEnabled, boolean isSynthetic, boolean isSelected, int changed, int changedExtra) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onFocusChanged = onFocusChanged;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.isEnabled = isEnabled;
        this.isSynthetic = isSynthetic;
        this.isSelected = isSelected;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object leftN, Object rightN) {
        // Both arguments are cast before anything else. A first argument that is not a Composer,
        // or a second that is null or not an Integer, throws before BasicTextField is reached; the
        // Integer's value is never read.
        Composer composer = (Composer) leftN;
        ((Integer) rightN).getClass();
        // Bit 0 of changed is set before updateChangedFlags normalises it, so 6 goes in as 7.
        // changedExtra on the next line is normalised without that bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
        androidx.compose.ui.text.input.L_2 keyboardOptions = this.keyboardOptions;
        boolean isSynthetic = this.isSynthetic;
        boolean isSelected = this.isSelected;
        BitOps.BasicTextField(this.modifier, this.value, this.onValueChange, this.trailingIcon, this.placeholder, keyboardOptions, this.keyboardActions, this.onFocusChanged, this.interactionSource, this.isError, this.isEnabled, isSynthetic, isSelected, composer, updatedChanged, updatedChangedExtra);
        return Unit.INSTANCE;
    }
}
