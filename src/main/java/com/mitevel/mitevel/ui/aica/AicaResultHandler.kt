/*
 * Builds callbacks bound to one SearchViewModel: the first invoke turns an item into a rating
 * handler, and the second turns a query into a handler that requests an explanation for an answer.
 * Both read chatThreadId when the callback runs, not when it is built.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ui.search.requestExplanation
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.launch

class AicaResultHandler(val viewModel: SearchViewModel) {

    operator fun invoke(explanation: AICAItem): (Int) -> Unit {
        return { rating: Int ->
            if ((explanation as AICAMessageResult).messageId == -1L) {
                viewModel.trackAnswerCardRated(rating)
            } else if (viewModel.chatThreadId != null) {
                MyApplication.analyticsManager!!.logEvent(
                    "AICA Answer rated", mapOf(
                        "Chat ID" to viewModel.chatThreadId.toString(),
                        "rating" to (AnalyticsConstants.RATING_VALUES[rating] ?: "Unknown")
                    )
                )
            }
        }
    }

    operator fun invoke(query: String): (AICAMessageResult) -> Unit {
        return { answer: AICAMessageResult ->
            val combinedAnswer = "${answer.answer.value}\n${answer.explanation.value}"

            if (viewModel.chatThreadId != null) {
                viewModel.viewModelScope.launch {
                    viewModel.requestExplanation(combinedAnswer, query)
                }
            } else {
                println("Chat thread id unavailable while requesting explanation")
            }
        }
    }
}
