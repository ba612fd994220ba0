/*
 * Creates a per-row callback that asks the view model to rewrite the answer at a fixed index, then
 * scrolls the list to that index.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.search.rewriteAnswerAction
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun answerRewriteHandler(
    searchViewModel: SearchViewModel,
    index: Int,
    scope: CoroutineScope,
    listState: LazyListState
): (AICAMessageResult) -> Unit {
    return { item: AICAMessageResult ->
        val questionText =item.questionText
        val title =item.title
        if (searchViewModel.chatThreadId != null) {
            // The rewrite runs in viewModelScope, so it is not cancelled along with the
            // composition's scope.
            searchViewModel.viewModelScope.launch {
                searchViewModel.rewriteAnswerAction(
                    index,
                    questionText,
                    title
                )
            }
        } else {
            println("Chat thread id unavailable while rewriting answer")
        }

        // The scroll is launched whether or not the chat thread check passed and runs alongside
        // the rewrite, clearing isFollowUpLoading once the animation ends.
        scope.launch {
            ScrollToIndexAndResetEffect(listState, index,searchViewModel)

        }

    }
}
