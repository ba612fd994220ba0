/*
 * Keeps every argument of one AicaMessageKt.AicaChatMessage call, so that each invoke with a
 * Composer repeats that call with the same message, text and callbacks.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.ui.Components.AicaMessageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes the captured message, retry flag, text and four callbacks to AicaMessageKt.AicaChatMessage in the
 * same order the constructor takes them.
 */
public final class AicaChatMessageRestart implements Function2 {
    public final Modifier $modifier;
    public final AICAMessageResult $message;
    public final boolean $couldRetry;
    public final Function0 $onCopy;
    public final Function0 $onLike;
    public final Function1 $onFeedback;
    public final String $text;
    public final Function0 $onRetry;
    public final int $$changed;
    public final int $$default;

    /**
     * The three Function0 callbacks (copy, like, retry) are told apart only by position. Swapping
     * them at a call site still compiles but wires the wrong action.
     */
    public AicaChatMessageRestart(Modifier modifier, AICAMessageResult aICAMessageResult, boolean z, Function0 function0, Function0 function02, Function1 function1, String str, Function0 function03, int i, int i2) {
        this.$modifier = modifier;
        this.$message = aICAMessageResult;
        this.$couldRetry = z;
        this.$onCopy = function0;
        this.$onLike = function02;
        this.$onFeedback = function1;
        this.$text = str;
        this.$onRetry = function03;
        // i becomes the flags that get the low bit set on invoke, and i2 the defaults that are
        // passed through as stored.
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, changed 6 and default 2 reach AicaChatMessage as updateChangedFlags(7) and
        // 2. The incoming int argument plays no part.
        AicaMessageKt.AicaChatMessage(this.$modifier, this.$message, this.$couldRetry, this.$onCopy, this.$onLike, this.$onFeedback, this.$text, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
