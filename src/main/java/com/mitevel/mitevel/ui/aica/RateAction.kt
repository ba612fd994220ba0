package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.search.SearchViewModel

class RateAction(private val aicaItem: AICAItem, private val searchViewModel: SearchViewModel) :
    (Int) -> Unit {
    override fun invoke(i: Int) {
        // The cast requires an AICAMessageResult. Only the exact id -1 routes the rating to
        // answer-card tracking.
        if ((aicaItem as AICAMessageResult).messageId == -1L) {
            // This means the answer card was rated
            searchViewModel.trackAnswerCardRated(i)
        } else {
            // This means that a chat message was rated
            searchViewModel.trackAICAMsgRated(i)
        }
    }
}
