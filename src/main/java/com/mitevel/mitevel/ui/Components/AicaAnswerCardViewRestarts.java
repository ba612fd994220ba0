/*
 * Three static methods re-invoke the answer-card composables with the arguments they were given.
 * Each forwards its arguments in the composable's own parameter order, with the Composer placed
 * ahead of the flag ints. Each then returns Unit.INSTANCE, so it can serve as the body of a
 * Unit-returning function. None of them keeps state, so any caller can invoke them repeatedly.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.falcon.aica.model.AICASourceType;
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;
import com.mitevel.mitevel.Models.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart bodies of AicaAnswerCardView.kt's composables, which the AicaAnswerCardViewKtExternalSyntheticLambda
 * objects run (R8 had put them in the facade as $r8$lambda$ functions): each calls the composable again with the
 * captured arguments, bit 0 set on the first $changed int, the second $changed int passed through
 * updateChangedFlags and the $default mask as stored. Kotlin can't pass these ints itself.
 */
public final class AicaAnswerCardViewRestarts {
    /**
     * Only static methods, so no instance is needed.
     */
    private AicaAnswerCardViewRestarts() {}

    /** AnswerCardView's restart (AicaAnswerCardViewKtExternalSyntheticLambda15). */
    public static Unit AnswerCardView(AICAMessageResult message, Function2 onSourceClicked, Function0 onAnswerClicked,
            Function0 onExplanationClicked, Function0 onRatingClicked, Function1 trackRatingCallback, String htmlFileAsString,
            UserInfo userInfo, Function0 onUnlockClicked, Function0 onSubscribeClicked, Function0 onDismissClicked,
            Function0 onRetryClicked, Function1 onCopyClicked, int changed, int changed1, int defaults, Composer composer, int force) {
        // Worked flags: changed 0x10 goes into updateChangedFlags as 0x11, changed1 goes in
        // unchanged, and defaults is passed as is. onAnswerClicked, onExplanationClicked and
        // onRatingClicked are all Function0, as are onUnlockClicked through onRetryClicked, so
        // swapping neighbours would still compile but wire the wrong callback.
        AicaAnswerCardViewKt.AnswerCardView(message, onSourceClicked, onAnswerClicked, onExplanationClicked, onRatingClicked,
                trackRatingCallback, htmlFileAsString, userInfo, onUnlockClicked, onSubscribeClicked, onDismissClicked,
                onRetryClicked, onCopyClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /** AicaAnswerCardView's restart (AicaAnswerCardViewKtExternalSyntheticLambda29). */
    public static Unit AicaAnswerCardView(AICAMessageResult message, Function2 onSourceClicked, Function1 onRewriteClicked,
            Function1 onMoreExplanationClicked, boolean displayAnswerCardButtons, Function0 onAnswerClicked,
            Function0 onExplanationClicked, Function0 onRatingClicked, Function1 trackRatingCallback, String htmlFileAsString,
            UserInfo userInfo, Function0 onUnlockClicked, Function0 onSubscribeClicked, Function0 onDismissClicked,
            Function0 onRetryClicked, Function1 onCopyClicked, int changed, int changed1, int defaults, Composer composer, int force) {
        // This has the same shape as AnswerCardView, with onRewriteClicked,
        // onMoreExplanationClicked and displayAnswerCardButtons inserted after onSourceClicked.
        // The two Function1 parameters sit side by side, so their order must match the composable
        // exactly.
        AicaAnswerCardViewKt.AicaAnswerCardView(message, onSourceClicked, onRewriteClicked, onMoreExplanationClicked,
                displayAnswerCardButtons, onAnswerClicked, onExplanationClicked, onRatingClicked, trackRatingCallback,
                htmlFileAsString, userInfo, onUnlockClicked, onSubscribeClicked, onDismissClicked, onRetryClicked, onCopyClicked,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                defaults);
        return Unit.INSTANCE;
    }

    /** AicaContentView's restart (AicaAnswerCardViewKtExternalSyntheticLambda44 and 45). */
    public static Unit AicaContentView(AICASourceType answerSource, String answerText, String normalizedAnswer,
            String normalizedExplanation, AICASourceType explanationSource, String explanationText, boolean isWaitingForAnswer,
            boolean hasMessageErrored, Function0 onErrorClick, String htmlFileAsString, UserInfo userInfo,
            boolean answerCardUnlocked, boolean answerCardUnlockInProgress, Function0 onUnlockClicked,
            Function0 onSubscribeClicked, Function0 onDismissClicked, Function1 onCopyClicked, int changed, int changed1,
            int defaults, Composer composer, int force) {
        // answerSource and explanationSource share a type, and five String parameters are spread
        // through the list, so the compiler cannot catch a swap. The order here must track
        // AicaContentView's parameter list whenever that changes.
        AicaAnswerCardViewKt.AicaContentView(answerSource, answerText, normalizedAnswer, normalizedExplanation,
                explanationSource, explanationText, isWaitingForAnswer, hasMessageErrored, onErrorClick, htmlFileAsString,
                userInfo, answerCardUnlocked, answerCardUnlockInProgress, onUnlockClicked, onSubscribeClicked, onDismissClicked,
                onCopyClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
