/*
 * Routes values from several SearchViewModel flows into search, autocomplete and AICA chat state,
 * casting each value to the type its case expects. Query cases hand text to the search or
 * autocomplete repository. Answer cases write into the first entry of viewModel.messages. Stream
 * events update the message returned by getCurrentMessageResult through handleAicaEvent. The
 * collector keeps no state of its own and mutates view-model objects directly, so each flow must
 * emit the value type its caseIndex expects.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.falcon.aica.AicaError
import com.mitevel.falcon.aica.AicaEvent
import com.mitevel.falcon.aica.AicaStreamAborted
import com.mitevel.falcon.aica.AicaStreamCompleted
import com.mitevel.falcon.aica.AicaStreamStarted
import com.mitevel.falcon.aica.AicaStreamStopped
import com.mitevel.falcon.aica.AicaUnknown
import com.mitevel.falcon.search.AnswerCard
import com.mitevel.falcon.search.AnswerSource
import com.mitevel.falcon.searchCoroutine
import com.mitevel.falcon.aica.model.AICASourceType
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/*
 * Collector shared by several flows of SearchViewModel.
 * caseIndex selects which collector's logic runs.
 */
class AicaEventCollector(
    private val viewModel: SearchViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Each value is cast by caseIndex, and a value of the wrong type throws ClassCastException.
     * Any index other than 0 through 6 falls into the final branch, which expects a Boolean.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // collectQueryFlow
            0 -> {
                val query = value as String
                // Clearing all the text in the box emits an empty query, which clears the old
                // results at once and launches no search.
                if (query.isEmpty()) {
                    viewModel.searchRepository.clearOldResults()
                } else {
                    // The search runs in the repository's own scope, so emit returns without
                    // waiting for it.
                    viewModel.searchRepository.scope.launch {
                        viewModel.searchRepository.searchQueryHandlerTask(query)
                    }
                }
            }
            // collectAicaEvents
            1 -> {
                // Null emissions are ignored. A non-null string is sent as a question together
                // with the pending attachment's path (null when there is none) and the flag true.
                var attachment = value as String?
                if (attachment != null) {
                    viewModel.sendQuestion(attachment, viewModel.pendingAttachment?.path, true)
                }
            }
            // autocomplete query
            2 -> {
                val query = value as String
                val autocompleteRepository = viewModel.autocompleteRepository
                // Cases 2 and 3 pass the same repository scope and searchJob property to
                // searchCoroutine.
                searchCoroutine(autocompleteRepository.scope, autocompleteRepository.searchJob) {
                    autocompleteRepository.schoolSearchHandler(query)
                }
            }
            // autocomplete query under the selected school
            3 -> {
                val query = value as String
                val autocompleteRepository = viewModel.autocompleteRepository
                // With no school selected, the parent ID falls back to 0L.
                val parentAutocompleteID = viewModel.selectedSchoolFlow.value?.id ?: 0L
                searchCoroutine(autocompleteRepository.scope, autocompleteRepository.searchJob) {
                    autocompleteRepository.debouncedSearchCoroutine(
                        parentAutocompleteID = parentAutocompleteID,
                        query = query
                    )
                }
            }
            // AICA stream events
            4 -> {
                handleAicaEvent(value as AicaEvent)
            }
            // answer card result
            5 -> {
                val card = value as AnswerCard?
                if (card != null) {
                    // Only the first message receives the card. With an empty list, the card is
                    // dropped.
                    if (viewModel.messages.value.isNotEmpty()) {
                        val firstItem = viewModel.messages.value[0]
                        (firstItem as AICAMessageResult).responseType.value =
                            AICAResponseType.ANSWER_CARD
                        firstItem.answer.value = card.answer
                        // A source is set only once: a known source is kept, and an empty answer
                        // sets none. Document cards map to DOCUMENT, and every other source maps
                        // to TUTOR.
                        if (firstItem.answer.value.isNotEmpty() && firstItem.answerSource == null) {
                            firstItem.answerSource =
                                if (card.answerSource == AnswerSource.Document) AICASourceType.DOCUMENT else AICASourceType.TUTOR
                        }
                        firstItem.title = card.question
                        firstItem.questionText = viewModel.searchQueryState.value
                        // The explanation gets a new MutableStateFlow instead of an updated value,
                        // so anyone still holding the previous flow object does not see this
                        // explanation.
                        firstItem.explanation = MutableStateFlow(card.explanation)
                        firstItem.answerCardUnlocked.value = card.isUnlocked
                    }
                }
            }
            // generated answer text
            6 -> {
                // Generated text also marks the first message as an answer card. Its source is AI,
                // and the current search query becomes both its title and its question text.
                val text = value as String
                if (viewModel.messages.value.isNotEmpty()) {
                    print(
                        "Value of it $text , AICA messages saved are ${viewModel.messages.value}"
                    )

                    val firstItem = viewModel.messages.value[0]
                    (firstItem as AICAMessageResult).responseType.value =
                        AICAResponseType.ANSWER_CARD
                    firstItem.answer.value = text
                    if (firstItem.answer.value.isNotEmpty() && firstItem.answerSource == null) {
                        firstItem.answerSource = AICASourceType.AI
                    }
                    firstItem.questionText = viewModel.searchQueryState.value
                    firstItem.title = viewModel.searchQueryState.value
                }
            }
            // answer card unlock progress
            else -> {
                val state = value as Boolean
                // With an empty list, getOrNull gives null and nothing changes. A first item that
                // is not an AICAMessageResult still throws.
                val currentMessage = viewModel.messages.value.getOrNull(0) as AICAMessageResult?
                currentMessage?.answerCardUnlockInProgress?.value = state
            }
        }
    }

    /**
     * Singleton events are matched by equality and payload events by type. AicaUnknown changes
     * nothing.
     */
    private fun handleAicaEvent(event: AicaEvent) {
        // Stopped and completed streams end the same way: title generation is marked finished, and
        // the current message is marked ended, not waiting and not errored.
        if (event == AicaStreamStopped || event == AicaStreamCompleted) {
            viewModel.isGeneratingTitle.value = false
            viewModel.getCurrentMessageResult()?.let {
                it.hasStreamEnded.value = true
                it.isWaitingForAnswer.value = false
                it.hasMessageErrored.value = false
            }
        } else if (event is AicaStreamStarted) {
            val message = viewModel.getCurrentMessageResult()
            // If this question was a rewritten message, reset answer and explanation
            if (message != null && message.requestType == AICARequestType.Rewrite) {
                message.answer.value = ""
                message.answerSource = null
                message.explanationSource = null
                message.explanation.value = ""
            }

            // From here on, the current message's fields are overwritten from the stream's latest
            // message. The title is copied only while the view model has no title.
            message?.hasMessageErrored?.value = false
            message?.isWaitingForAnswer?.value = false
            val latestAicaMessage = event.latestAicaMessage
            message?.parentThreadId = latestAicaMessage.threadId
            message?.messageId = latestAicaMessage.messageId
            if (!viewModel.hasTitle)
                message?.title = latestAicaMessage.title
            message?.questionText = latestAicaMessage.questionText
            // The answer and explanation references now point at the latest message's own holders,
            // so later changes to those holders show through this message.
            message?.answer = latestAicaMessage.answer
            message?.answerSource = latestAicaMessage.answerSource
            message?.explanation =
                latestAicaMessage.explanation
            message?.explanationSource = latestAicaMessage.explanationSource
            message?.responseType?.value = latestAicaMessage.responseType
            // The response type is read back after the assignment above. If there is no current
            // message or no type, analytics are skipped.
            val responseType = viewModel.getCurrentMessageResult()?.responseType?.value ?: return
            val messageId = viewModel.getCurrentMessageResult()?.messageId.toString()
            // Response types missing from RESPONSE_TYPES are logged as "Unknown".
            viewModel.chatThreadId?.let { chatThreadId ->  // Use the chatId if it exists
                val eventProperties = mutableMapOf(
                    "Chat Response Type" to (AnalyticsConstants.RESPONSE_TYPES[responseType] ?: "Unknown"),
                    "Chat ID" to chatThreadId.toString()
                )

                println("AICA tracking: Tracking event AICA chat response received with properties $eventProperties")
                MyApplication.analyticsManager!!.logEvent(
                    "AICA chat response received",
                    eventProperties
                )
            }
        } else if (event is AicaError) {
            // Code 429 removes the last message instead of flagging it and sets isGeneratingTitle
            // to true. Any other code marks the current message errored and ended.
            if (event.code == 429) {
                viewModel.isGeneratingTitle.value = true
                // Drop the last message
                if (viewModel.messages.value.isNotEmpty()) {
                    // The list is edited in place, and no new list is assigned to messages.
                    viewModel.messages.value.removeAt(viewModel.messages.value.lastIndex)
                }
            } else {
                viewModel.getCurrentMessageResult()?.run {
                    hasMessageErrored.value = true
                    hasStreamEnded.value = true
                    isWaitingForAnswer.value = false
                }
            }
        } else if (event == AicaStreamAborted) {
            // Unlike a stop or a completion, an abort leaves hasStreamEnded false.
            viewModel.getCurrentMessageResult()?.run {
                hasMessageErrored.value = false
                hasStreamEnded.value = false
                isWaitingForAnswer.value = false
            }
        } else if (event == AicaUnknown) {
            // ignored
        }
    }
}
