/*
 * Holds one chat message's state: the question, the streamed answer and explanation, status flags,
 * feedback choices, source links and an attached image. Most fields are MutableStateFlows, so
 * observers see each value as it changes. The default messageId is the creation time in
 * milliseconds, while -1 marks the search answer card.
 */
package com.mitevel.mitevel.API.Models.AICA

import com.mitevel.falcon.aica.model.AICASourceType

import kotlinx.coroutines.flow.MutableStateFlow

data class AICAMessageResult(var messageId: Long = System.currentTimeMillis()) :
    AICAItem {

    /**
     * Stays 0 until a caller sets it.
     */
    var parentThreadId: Long = 0
    var requestType: AICARequestType? = null
    var questionText: String = ""
    /**
     * Typed Any?, so the flow holds whatever value a caller puts in it.
     */
    var responseType: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    var title: String = ""

    /**
     * These two strings are nullable and kept apart from the answer and explanation flows.
     */
    var normalizedAnswerAfterStreaming: String? = null
    var normalizedExplanationAfterStreaming: String? = null
    var answerSource: AICASourceType? = null
    var explanationSource: AICASourceType? = null

    var answer: MutableStateFlow<String> = MutableStateFlow("")
    var explanation: MutableStateFlow<String> = MutableStateFlow("")

    var isWaitingForAnswer: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    var hasStreamEnded: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    var hasMessageErrored: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val thumbsUpSelected: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    val thumbsDownSelected: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )

    val answerCardUnlockInProgress: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Starts true, while every other flag here starts false.
     */
    val answerCardUnlocked: MutableStateFlow<Boolean> = MutableStateFlow(
        true
    )

    val sourceLinks: MutableStateFlow<List<AICASourceLink>> =
        MutableStateFlow(listOf())

    val image: MutableStateFlow<AICAAttachment?> =
        MutableStateFlow(null)

    // A message id of -1 marks the search answer card placeholder
    override val itemType: AICAItemType
        get() = when(messageId == -1L) {
            true -> AICAItemType.SearchAnswerCard
            false -> AICAItemType.AICAMessage
        }

    override fun id(): Long = messageId
}
