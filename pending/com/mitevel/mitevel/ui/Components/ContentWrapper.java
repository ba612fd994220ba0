/*
 * Captures the arguments of one TooltipPopup call so Compose can run that call again during
 * recomposition. The constructor stores them once. Each invoke passes them back in the same order,
 * together with the composer it receives and the two flag words after updateChangedFlags.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.J_2;

import geometry.PointRegion;
import units.LayoutConstraints;
import units.PopupOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TooltipPopup. It holds all fifteen arguments plus two flag words so the same
 * call can be repeated with a new composer.
 */
public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final J_2 dialogProperties;
    public final TooltipPositionProvider shape;
    public final LayoutConstraints colors;
    public final PopupOffset textStyle;
    public final PopupOffset subtitleStyle;
    public final boolean isLoading;
    public final boolean isSelected;
    public final boolean isEnabledFlag;
    public final int minHeight;
    public final int maxLines;
    public final PointRegion contentPadding;
    public final ComposableLambda content;
    /**
     * TooltipPopup takes two flag words. Only changedFlags gets bit 0 ORed in; changedFlags2
     * passes through updateChangedFlags unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Arguments arrive in TooltipPopup's parameter order, followed by the two flag words, and are
     * stored as given without any checks.
     */
    public ContentWrapper(boolean enabled, Function0 onClick, Modifier modifier,
            J_2 dialogProperties, TooltipPositionProvider shape, LayoutConstraints colors, PopupOffset textStyle,
            PopupOffset subtitleStyle, boolean isLoading, boolean isSelected, boolean isEnabledFlag, int minHeight,
            int maxLines, PointRegion contentPadding, ComposableLambda content, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.dialogProperties = dialogProperties;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.subtitleStyle = subtitleStyle;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.isEnabledFlag = isEnabledFlag;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The changed value from the caller is unboxed but discarded. TooltipPopup gets the flag words
     * captured at construction, so any mask supplied at restart time has no effect.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // TooltipPopup is reached.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Arguments are passed in field order, which must match TooltipPopup's parameter order.
        TooltipPopupKt.TooltipPopup(this.enabled, this.onClick, this.modifier, this.dialogProperties,
                this.shape, this.colors, this.textStyle, this.subtitleStyle, this.isLoading, this.isSelected,
                this.isEnabledFlag, this.minHeight, this.maxLines, this.contentPadding, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Function2 needs an Object result, so Unit is returned. The work done is composing
        // TooltipPopup.
        return Unit.INSTANCE;
    }
}
