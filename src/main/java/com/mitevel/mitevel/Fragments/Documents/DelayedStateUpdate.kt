package com.mitevel.mitevel.Fragments.Documents

import com.mitevel.mitevel.ViewModels.PaymentEventState
import com.mitevel.mitevel.ViewModels.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After 2000 ms, reloads the host's pages and updates the answer state of
 * [DocumentQuestionFragment] for the question in [state].
 */
class DelayedStateUpdate(
    private val fragment: DocumentQuestionFragment,
    private val state: PaymentEventState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this delay stops the reload and the state update.
        delay(2000)
        (fragment.host as UnlockedDocFragment?)?.loadPages()
        if (fragment.question?.answer != null) {
            // Both branches throw ClassCastException unless state is a SuccessState.
            fragment.showAnswerLocked((state as SuccessState).questionId)
        } else {
            fragment.showAnswerPendingNotice((state as SuccessState).questionId)
        }
    }
}
