/*
 * Once the loaded flag is true, marks the first SearchAnswerCard message as done streaming and no
 * longer waiting; if there is none, nothing changes.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

fun searchAnswerCardLoadedEffect(viewModel: SearchViewModel, answerCardLoaded: Boolean) {

    if (answerCardLoaded) {
        val finalAiMessage = viewModel.messages.value.firstOrNull {
            it.itemType == AICAItemType.SearchAnswerCard
        }

        if (finalAiMessage != null) {
            // Assumes a SearchAnswerCard item is an AICAMessageResult; any other type throws here.
            val finalAiMessageResult = finalAiMessage as AICAMessageResult
            finalAiMessageResult.hasStreamEnded.value = true
            println("WFA is set to false in Search ans card load complete")
            finalAiMessageResult.isWaitingForAnswer.value = false
        }
    }
}
