/*
 * Composable content that draws an AnnotatedString through M3.ClickableText. It first wraps the
 * caller's onTextLayout and onClick into remembered handlers tied to three MutableState objects.
 * Each handler is kept in the composer's slot between passes and rebuilt only when the values it
 * was built from are reported changed. The same state references are passed into the handlers, so
 * they share state with whoever built this object.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import com.mitevel.mitevel.ui.compose.M3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldStateLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final Function1 onClick;
    /**
     * Passed to both handlers, so the layout handler and the click handler see the same state.
     */
    public final MutableState layoutState;
    /**
     * Passed only to the click handler, together with secondLinkState.
     */
    public final MutableState firstLinkState;
    public final MutableState secondLinkState;

    public TextFieldStateLambda(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int overflow, int maxLines,
            Function1 onTextLayout, Function1 onClick, MutableState layoutState, MutableState firstLinkState, MutableState secondLinkState) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.onClick = onClick;
        this.layoutState = layoutState;
        this.firstLinkState = firstLinkState;
        this.secondLinkState = secondLinkState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each remembered handler sits in its own replace group with a fixed key, so the two
            // rememberedValue reads stay in separate slots.
            composer.startReplaceGroup(1025200078);
            Function1 layoutCallback = this.onTextLayout;
            boolean layoutChanged = composer.changed(layoutCallback);
            Object layoutHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new InputChangeHandler is built only when the check on onTextLayout reports true
            // or the slot holds Composer.Companion.getEmpty(). A change to layoutState alone keeps the earlier handler.
            if (layoutChanged || layoutHandler == empty) {
                layoutHandler = new InputChangeHandler(layoutCallback, this.layoutState, 2);
                composer.updateRememberedValue(layoutHandler);
            }
            Function1 onLayout = (Function1) layoutHandler;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1025172249);
            AnnotatedString textValue = this.text;
            // The single | makes both changed checks run on every pass, so the composer records
            // both text and onClick each time. With || the second check would be skipped whenever
            // text changed.
            boolean clickChanged = composer.changed(textValue) | composer.changed(this.onClick);
            Object clickHandler = composer.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                // A change to any of the three MutableState references alone does not rebuild this
                // handler; only text or onClick triggers a rebuild.
                clickHandler = new ComponentActionHandler(textValue, this.onClick, this.layoutState, this.firstLinkState, this.secondLinkState, 0);
                composer.updateRememberedValue(clickHandler);
            }
            Function1 onClickHandler = (Function1) clickHandler;
            composer.endReplaceGroup();
            // The remembered handlers, not the raw onTextLayout and onClick, are what reach
            // ClickableText.
            M3.ClickableText(textValue, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, onLayout, onClickHandler, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
