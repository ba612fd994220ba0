package com.mitevel.mitevel.ui.search

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.Activities.AICAExperience.SearchActionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

internal fun askQuestionCoroutine(
    viewModel: SearchViewModel,
    text: String,
    attachment: AICAAttachment?,
    isTitleGeneratedByAI: Boolean,
    indexOfMsgInProgress: Int,
) {
    viewModel.viewModelScope.launch {
        var shouldAskFollowUp = true
        // Both callbacks clear the loading flag, whether the thread is created or not; success
        // also reports the new thread (ChatThreadSuccess), which the collector below waits for.
        viewModel.aicaRepository.setUpThread(null, null, null, {
            viewModel.setLoading(false)
            SearchActionHandler(viewModel, 5)(it)
        }, { _, _ ->
            viewModel.setLoading(false)
            shouldAskFollowUp = false
        })
        // wait for the chat thread, then send the question once
        viewModel.responseState.takeWhile { shouldAskFollowUp }.collectLatest { state ->
            when (state) {
                is ChatThreadSuccess -> {
                    viewModel.chatThreadId = state.chatThreadId
                    // Empty text skips the recent search but still posts the follow-up.
                    if (text.length > 0) {
                        viewModel.sendQuestion(text, attachment?.path, isTitleGeneratedByAI)
                    }
                    viewModel.askFollowUp(
                        text,
                        attachment, indexOfMsgInProgress
                    )
                    // takeWhile checks this before each emission, so collection ends at the next
                    // state.
                    shouldAskFollowUp = false
                }

                is ErrorState -> {}
                else -> {}
            }
        }
    }
}
