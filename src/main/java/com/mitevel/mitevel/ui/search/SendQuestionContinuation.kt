package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.Application.MyApplication

internal fun SearchViewModel.sendQuestionContinuation(
    attachment: AICAAttachment?,
    indexOfMsgInProgress: Int,
    question: String,
) {
    pendingAttachment = attachment

    // The range covers only valid message indexes; any other index adds a new
    // message instead.
    if (indexOfMsgInProgress in 0 until messages.value.size) {
        // Existing in-progress message
        currentMessageIndex = indexOfMsgInProgress
        isFollowUpLoading.value = true
    } else {
        // Add a new pending message
        val items = messages.value
        val pendingMessage = populateMessages(
            text = question,
            attachment = attachment,
        )

        val didAddPendingMessage = items.add(pendingMessage)
        // The index and loading flag change only when the add succeeds.
        if (didAddPendingMessage) {
            currentMessageIndex = messages.value.size - 1
            isFollowUpLoading.value = true
        }
    }

    lastSearchedQuery = question

    // generateTitle is true only for the first message of an untitled thread that has an
    // attachment and no text.
    aicaRepository.askFollowUpQuestion(
        question = lastSearchedQuery,
        imageBase64 = attachment?.getBase64OfOriginalImage(),
        generateTitle = !hasTitle && currentMessageIndex == 0 && question.isEmpty() && attachment != null,
        threadId = chatThreadId!!,
    )
    val hasAttachment = attachment != null

    if (chatThreadId != null) {
        val properties = mapOf(
            "Chat ID" to chatThreadId.toString(),
            "hasAttachment" to hasAttachment.toString(),
            "text" to question,
        )
        MyApplication.analyticsManager!!
            .logEvent("AICA user input sent", properties)
    }
}
