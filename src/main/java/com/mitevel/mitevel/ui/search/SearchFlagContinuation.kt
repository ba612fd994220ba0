/*
 * Reports whether a submitted search still waits for an unlocked answer card, clearing the
 * submitting flag once it unlocks.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.AnswerCard

internal fun SearchViewModel.searchFlag(
    hasSubmitted: Boolean,
    answerCard: AnswerCard?,
): Boolean {
    if (hasSubmitted) {
        if (answerCard != null && answerCard.isUnlocked) {
            isSubmitting.value = false
            return false
        }

        return true
    }

    return false
}
