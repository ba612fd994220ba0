/*
 * Handles a chat thread id result. On success it stores the id on the view model and saves a
 * recent search when the text is non-empty. It then asks the follow-up for the message index held
 * in a shared ref and clears the shared follow-up flag.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import kotlin.jvm.internal.Ref

class ChatThreadIdHandler(
    private val viewModel: SearchViewModel,
    private val text: String,
    private val attachment: AICAAttachment?,
    private val isTitleGeneratedByAI: Boolean,
    private val indexOfMsgInProgress: Ref.IntRef,
    private val shouldAskFollowUp: Ref.BooleanRef,
) {
    suspend operator fun invoke(it: SearchViewModel.ChatThreadIdState) {
        when (it) {
            is SearchViewModel.ChatThreadIdState.Success -> {
                viewModel.chatThreadId = it.chatThreadId
                // The follow-up below is still asked even when the text is empty.
                if (text.isNotEmpty()) {
                    viewModel.saveRecentSearch(text, attachment?.path, isTitleGeneratedByAI)
                }
                viewModel.askFollowUp(text, attachment, indexOfMsgInProgress.element)
                shouldAskFollowUp.element = false
            }
            is SearchViewModel.ChatThreadIdState.Error -> {
            }
        }
    }
}
