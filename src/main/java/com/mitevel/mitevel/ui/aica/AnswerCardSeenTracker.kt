/*
 * Logs an analytics event once a message of the answer-card type has finished streaming without an
 * error, and records in hasTrackedAnswerCardSeenEvent that it did. A message with id -1 logs
 * "Search Answer Card Shown". Any other message logs "AICA Answer Card Seen" with the chat ID, but
 * only when the view model has a chat thread id; without one, the flag is set to false so a later
 * call can try again. Source values are turned into readable names through AICA_SOURCE_TYPES.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ui.search.SearchViewModel

suspend fun AnswerCardSeenTracker(
    hasStreamEnded: State<*>,
    hasStreamErrored: State<*>,
    hasTrackedAnswerCardSeenEvent: MutableState<Any?>,
    message: AICAMessageResult,
    searchViewModel: SearchViewModel
) {
    // All four conditions must hold, and they are checked left to right with short-circuiting.
    // Each state value is cast to Boolean, so a null or non-Boolean value throws.
    if (hasStreamEnded.value as Boolean && !(hasStreamErrored.value as Boolean) && !(hasTrackedAnswerCardSeenEvent.value as Boolean) && message.responseType.value == AICAResponseType.ANSWER_CARD) {
        if (message.messageId == -1L) {
            // On this path a missing answer name becomes "Unknown", while a missing explanation
            // name leaves "Explanation Type" out of the map.
            val str = AnalyticsConstants.AICA_SOURCE_TYPES[message.answerSource] ?: "Unknown"
            val str2 = AnalyticsConstants.AICA_SOURCE_TYPES[message.explanationSource]
            // The !! throws if analyticsManager is null, and the flag below is then never set.
            MyApplication.analyticsManager!!.logEvent(
                "Search Answer Card Shown",
                if (str2 != null) linkedMapOf("Answer Type" to str, "Explanation Type" to str2) else linkedMapOf("Answer Type" to str)
            )
            hasTrackedAnswerCardSeenEvent.value = true
            return
        }
        val answerSource = message.answerSource
        val explanationSource = message.explanationSource
        val chatId = searchViewModel.chatThreadId
        if (chatId != null) {
            // On this path a null source leaves its key out, and a source with no name becomes
            // "Unknown". mutableMapOf keeps insertion order, so "Chat ID" is always the last
            // entry. For example, a known answer source and a null explanation source give {Answer
            // Type, Chat ID}.
            val mutableMapOf = mutableMapOf<String, String>()
            if (answerSource != null) {
                mutableMapOf["Answer Type"] = AnalyticsConstants.AICA_SOURCE_TYPES[answerSource] ?: "Unknown"
            }
            if (explanationSource != null) {
                mutableMapOf["Explanation Type"] = (AnalyticsConstants.AICA_SOURCE_TYPES[explanationSource] ?: "Unknown")
            }
            mutableMapOf["Chat ID"] = chatId.toString()
            println("AICA tracking: Tracking event AICA Answer Card Seen with properties $mutableMapOf")
            MyApplication.analyticsManager!!.logEvent("AICA Answer Card Seen", mutableMapOf)
            hasTrackedAnswerCardSeenEvent.value = true
            return
        }
        // With no chat thread id nothing is logged, and the flag is set to false rather than true.
        hasTrackedAnswerCardSeenEvent.value = false
        return
    }
    // Reached whenever any guard condition fails; nothing is logged and the flag keeps its value.
    println(
        "Not tracking ans card event because ${hasStreamEnded.value}, ${
            hasStreamErrored.value
        }, ${message.messageId}, ${hasTrackedAnswerCardSeenEvent.value}"
    )
}
