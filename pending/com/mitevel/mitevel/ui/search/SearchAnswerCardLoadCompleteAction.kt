/*
 * On a true load-complete signal, closes out the first SearchAnswerCard entry in the AICA message
 * list; false, or no such entry, changes nothing.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

class SearchAnswerCardLoadCompleteAction(private val viewModel: SearchViewModel) {
    fun run(it: Boolean) {
        if (it) {
            val lastItem = viewModel._aicaMessageList.value.firstOrNull { it.itemType == AICAItemType.SearchAnswerCard }
            lastItem?.let {
                // The cast expects every SearchAnswerCard item to be an AICAMessageResult.
                val lastSearchAnswerCardItem = lastItem as AICAMessageResult
                lastSearchAnswerCardItem.hasStreamEnded.value = true

                println("WFA is set to false in Search ans card load complete")

                lastSearchAnswerCardItem.isWaitingForAnswer.value = false
            }
        }
    }
}
