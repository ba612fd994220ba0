package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.s_2;

import buttons.ButtonHelpers;
import app.paint.ListItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one labeledButton call with its stored arguments and masks. The second invoke argument
 * is only type-checked.
 */
public final class FieldActionLambda implements Function2 {
    public final s_2 modifier;
    public final s_2 iconModifier;
    public final ListItemModel leadingContent;
    public final String text;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public FieldActionLambda(s_2 modifier, s_2 iconModifier, ListItemModel leadingContent, String text,
            Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.leadingContent = leadingContent;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // Only changed has its lowest bit forced on, e.g. 0 becomes 1; defaults is passed as
        // stored.
        int changedFlags = b_2.A(this.changed | 1);
        Function0 function0 = this.onClick;
        int defaultMask = this.defaults;
        ButtonHelpers.labeledButton(this.modifier, this.iconModifier, this.leadingContent, this.text, function0, composer, changedFlags, defaultMask);
        return Unit.a;
    }
}
