/*
 * Holds private navigation key strings and a private adapter that passes each observed value to a
 * wrapped function. Equality follows the wrapped function, so registering two adapters around one
 * function counts as a single observer.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.Observer

/*************
 QuestionDetailBottomSheet navigation constants
 */
private const val ANSWER_OR_EXPLANATION_CTA = "answerOrExplanationCTA"
private const val SUBSCRIPTION_PURCHASE_COMPLETION = "subscriptionPurchaseCompletion"
private const val SMS_VERIFICATION_CTA = "smsVerificationCTA"
private const val OUT_OF_CREDITS_CTA = "outOfCreditsCTA"

private class QuestionDetailBottomSheetObserver(private val function: Function1<Any?, Unit>): Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is QuestionDetailBottomSheetObserver && function == other.function
    }

    /**
     * Hashing the same function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
