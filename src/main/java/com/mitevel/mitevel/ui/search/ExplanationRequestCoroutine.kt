/*
 * Asks the repository for a further explanation of an answer, first inserting a placeholder
 * answer-card message unless the current message is still waiting for its reply. The placeholder
 * takes the slot after the current message. The request and the tracking call run in either case.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.falcon.search.SearchService

internal fun SearchViewModel.requestExplanation(
    answer: String,
    title: String
) {
    val accordPillApprovalRequest = getCurrentMessageResult()
    if (accordPillApprovalRequest == null || !accordPillApprovalRequest.isWaitingForAnswer.value) {
        val accordMessageList = messages.value
        // Incrementing before the insert puts the placeholder right after the current message and
        // makes it the current one. For example, index 2 becomes 3.
        currentMessageIndex++
        val requestMessage = AICAMessageResult()
        requestMessage.isWaitingForAnswer.value = true
        requestMessage.title = title
        requestMessage.responseType.value = AICAResponseType.ANSWER_CARD
        requestMessage.requestType = AICARequestType.Explanation
        requestMessage.questionText = this.lastSearchedQuery
        accordMessageList.add(currentMessageIndex, requestMessage)
        isSubmitting.value = true
    }
    // Throws if chatThreadId is null.
    aicaRepository.requestMoreExplanation(
        question = this.lastSearchedQuery,
        answer = answer,
        threadId = chatThreadId!!,
        searchId = SearchService.searchRequestParams?.searchId,
        title = title
    )
    trackResponsePillTapped(AICARequestType.Explanation)

}
