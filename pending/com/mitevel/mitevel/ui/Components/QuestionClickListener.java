/*
 * Captures a single text and its changed flags, and replays one of four text composables when
 * invoked with a composer: Y_2.b for kind 0, TextWithIcon for 1, d_2.d for 2 and renderBits for
 * any other value. Each branch sets bit 0 of changedFlags before updateChangedFlags, which turns
 * 0x4 into 0x5.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.crypto.BitOps;
import helpers.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block shared by four single-text composables. */
public final class QuestionClickListener implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;
    public QuestionClickListener(final String text, final int changedFlags, final int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int kind = this.kind;
        final Composer typedComposer;
        switch (kind) {
            case 0 -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();

                com.braintreepayments.api.Y_2.b(this.text, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                typedComposer = (Composer)composer;

                // This branch never reads raw, so unlike the others it accepts a null or
                // non-Number second argument.
                com.bumptech.glide.d_2.d(this.text, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();

                AppUtils.TextWithIcon(this.text, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 reaches renderBits.
            default -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();

                BitOps.renderBits(this.text, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
