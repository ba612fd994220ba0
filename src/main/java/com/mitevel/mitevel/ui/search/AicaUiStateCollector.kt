/*
 * Applies each AICA UI state to the view model's current message result and its limit banner. The
 * message branches look the message up again through getCurrentMessageResult, and when that
 * returns null their message updates are skipped. The flags hasMessageErrored, hasStreamEnded and
 * isWaitingForAnswer work together: a started stream clears error and waiting, an ended stream
 * sets ended, and a non-429 error sets both error and ended. A 429 error instead shows the limit
 * banner and drops the last message.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.falcon.aica.AICAService

import kotlinx.coroutines.flow.FlowCollector

internal class AicaUiStateCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<AICAService.AICAUIState> {

    override suspend fun emit(value: AICAService.AICAUIState) {
        when (value) {
            AICAService.AICAUIState.InitialState -> {
                // The ?. on each write makes this a no-op when there is no current message.
                with(viewModel.getCurrentMessageResult()) {
                    this?.hasMessageErrored?.value = false
                    this?.hasStreamEnded?.value = false
                    this?.isWaitingForAnswer?.value = false
                }
            }
            AICAService.AICAUIState.Loading -> { /* No special changes needed. */ }
            // Both completion states hide the limit banner and mark the stream as ended.
            AICAService.AICAUIState.Completion,
            AICAService.AICAUIState.AICAStreamEnded -> {
                viewModel.let {
                    it._showLimitBanner.value = false
                    it.getCurrentMessageResult()?.let {message ->
                        message.hasStreamEnded.value = true
                        message.isWaitingForAnswer.value = false
                        message.hasMessageErrored.value = false
                    }
                }
            }
            is AICAService.AICAUIState.AICAStreamStarted -> {
                viewModel.let { searchVM ->
                    with(searchVM.getCurrentMessageResult()) {
                        // A rewrite clears the old answer, the explanation and their sources
                        // before the new message's values are copied in.
                        if (this?.requestType == AICARequestType.Rewrite) {
                            this.answer.value = ""
                            this.answerSource = null
                            this.explanationSource = null
                            this.explanation.value = ""
                        }

                        this?.hasMessageErrored?.value = false
                        this?.isWaitingForAnswer?.value = false
                        this?.parentThreadId = value.latestAICAMessage.parentThreadId
                        this?.messageId = value.latestAICAMessage.messageId
                        // The title is taken from the message only when isTitleGeneratedByAI is
                        // false; when it is true, the existing title stays.
                        searchVM.isTitleGeneratedByAI.takeUnless { it }
                            ?.let { this?.title = value.latestAICAMessage.title }
                        this?.questionText = value.latestAICAMessage.questionText
                        // These assign the message's own answer and explanation objects, replacing
                        // the holders rather than their values.
                        this?.answer = value.latestAICAMessage.answer
                        this?.answerSource = value.latestAICAMessage.answerSource
                        this?.explanation = value.latestAICAMessage.explanation
                        this?.explanationSource = value.latestAICAMessage.explanationSource
                        this?.responseType?.value = value.latestAICAMessage.responseType
                        // Tracking fires only when a response type is set; a null messageId is
                        // passed as the string "null".
                        this?.responseType?.value?.let { responseType ->
                            searchVM.trackChatResponseReceived(
                                responseType,
                                this?.messageId.toString()
                            )
                        }
                    }
                }
            }
            is AICAService.AICAUIState.Error -> {
                // 429: the message limit has been reached
                if (value.code == 429) {
                    viewModel.let { searchVM ->
                        searchVM._showLimitBanner.value = true
                        // The emptiness check keeps removeAt off an empty list, where lastIndex is
                        // -1; with 3 messages, index 2 is removed.
                        searchVM.messages.takeIf { it.value.isNotEmpty() }
                            ?.value
                            ?.removeAt(
                                searchVM.messages.value.lastIndex
                            )
                    }
                } else {
                    viewModel.getCurrentMessageResult()?.let {
                        it.hasMessageErrored.value = true
                        it.hasStreamEnded.value = true
                        it.isWaitingForAnswer.value = false
                    }
                }
            }
        }
    }
}
