/*
 * Captures all seventeen arguments of one AnswerBodyContent call, plus two flag words and a kind,
 * and replays the call when invoked with a composer. The two branches of invoke are identical, so
 * whatever kind holds, the same call results. Arguments are stored and passed back in
 * AnswerBodyContent's own order, from input through onClick.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.falcon.aica.model.AICASourceType;
import app.prilevio.ui.MiscUtilsKt;
import com.mitevel.mitevel.Models.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs AnswerBodyContent with the captured arguments. */
public final class AnswerBodyContentRestart implements Function2 {
    /**
     * Selects between two invoke branches that make the same call with the same flag handling.
     */
    public final int kind;
    public final AICASourceType input;
    public final String title;
    public final String subtitle;
    public final String body;
    /**
     * input and answer share the type AICASourceType, so swapping them at construction compiles
     * but replays with the two reversed.
     */
    public final AICASourceType answer;
    public final String answerSource;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Function0 onExpand;
    public final String errorText;
    public final UserInfo profile;
    public final boolean showFeedback;
    public final boolean showSources;
    public final Function0 onFeedback;
    public final Function0 onRetry;
    public final Function0 onCopy;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * kind comes last, after the two flag words, and all three are plain ints, so the compiler
     * does not check their order.
     */
    public AnswerBodyContentRestart(final AICASourceType input, final String title, final String subtitle, final String body, final AICASourceType answer, final String answerSource, final boolean isExpanded, final boolean isLoading, final Function0 onExpand, final String errorText, final UserInfo profile, final boolean showFeedback, final boolean showSources, final Function0 onFeedback, final Function0 onRetry, final Function0 onCopy, final Function1 onClick, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.input = input;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.answer = answer;
        this.answerSource = answerSource;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onExpand = onExpand;
        this.errorText = errorText;
        this.profile = profile;
        this.showFeedback = showFeedback;
        this.showSources = showSources;
        this.onFeedback = onFeedback;
        this.onRetry = onRetry;
        this.onCopy = onCopy;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int kind = this.kind;
        switch (kind) {
            default -> {
                final Composer typedComposer;
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                // raw must be a Number or the cast throws. Bit 0 is set on changedFlags only, so
                // 0x10 becomes 0x11. defaultFlags is AnswerBodyContent's second changed word
                // (changed1, it has no default mask), so it goes through updateChangedFlags too.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
                final Function0 onCopy = this.onCopy;
                final Function1 onClick = this.onClick;
                MiscUtilsKt.AnswerBodyContent(this.input, this.title, this.subtitle, this.body, this.answer, this.answerSource, this.isExpanded, this.isLoading, this.onExpand, this.errorText, this.profile, this.showFeedback, this.showSources, this.onFeedback, this.onRetry, onCopy, onClick, typedComposer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
            // Identical to the default branch, with the same casts, flags and call, so
            // changedFlags 0x20 still becomes 0x21.
            case 0 -> {
                final Composer typedComposer;
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
                final Function0 onCopy = this.onCopy;
                final Function1 onClick = this.onClick;
                // Seventeen captured values plus the composer and two flag words make twenty
                // arguments. Copying the callbacks to locals first has no other effect.
                MiscUtilsKt.AnswerBodyContent(this.input, this.title, this.subtitle, this.body, this.answer, this.answerSource, this.isExpanded, this.isLoading, this.onExpand, this.errorText, this.profile, this.showFeedback, this.showSources, this.onFeedback, this.onRetry, onCopy, onClick, typedComposer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}
