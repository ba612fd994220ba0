/*
 * Wraps a modifier and a SimilarQuestionObject into a (Composer, Integer) callback that calls one
 * of three a_2 functions with them. Kind 0 calls e, kind 1 calls f, and every other kind calls d,
 * each with the same modifier, question, composer and derived flags.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimilarQuestionContent implements Function2 {
    /**
     * Fixed at construction by the caller; negative values and values above 1 all fall to the
     * default branch.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final SimilarQuestionObject question;
    public final int changed;

    public SimilarQuestionContent(androidx.compose.ui.Modifier modifier, SimilarQuestionObject similarQuestionObject, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.question = similarQuestionObject;
        // Stored unchanged; invoke ORs in bit 0 on each call, so every call derives the same
        // value.
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The Integer argument is only cast and then discarded, which fails on null; the
                // flags come from changed alone, e.g. changed 4 becomes updateChangedFlags(5).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on changed before it goes through updateChangedFlags; every branch does this.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.a_2.e(this.modifier, this.question, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.a_2.f(this.modifier, this.question, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.a_2.d(this.modifier, this.question, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
