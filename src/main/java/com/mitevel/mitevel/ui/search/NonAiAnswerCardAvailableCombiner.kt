/*
 * True only in non-AI mode with a non-null answer card.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.AnswerCard

private class NonAiAnswerCardAvailableCombiner {
    operator fun invoke(isNonAImode: Boolean, answerCard: AnswerCard?): Boolean {
        return isNonAImode && answerCard != null
    }
}
