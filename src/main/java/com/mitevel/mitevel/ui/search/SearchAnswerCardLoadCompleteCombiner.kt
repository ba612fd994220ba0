/*
 * The answer card counts as loaded once either the AI stream or the non-AI card is done.
 */
package com.mitevel.mitevel.ui.search

private class SearchAnswerCardLoadCompleteCombiner {
    operator fun invoke(isAICAAnswerStreamComplete: Boolean, isNonAIModeAnswerCardReady: Boolean): Boolean {
        return isAICAAnswerStreamComplete || isNonAIModeAnswerCardReady
    }
}
