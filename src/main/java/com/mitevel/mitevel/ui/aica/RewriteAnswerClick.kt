/*
 * Click handler that starts a rewrite of the answer at a list index, using the result's question
 * text and title, and then scrolls the list to that index.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.rewriteAnswerAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RewriteAnswerClick(private val searchViewModel: SearchViewModel, private val index: Int, private val coroutineScope: CoroutineScope, private val listState: LazyListState) : (AICAMessageResult) -> Unit {
    override fun invoke(it: AICAMessageResult) {
        searchViewModel.rewriteAnswerAction(index, it.questionText, it.title)
        // The scroll preference is reset only after the scroll animation finishes, because both
        // steps run in order in one coroutine.
        coroutineScope.launch {
            listState.animateScrollToItem(index)
            searchViewModel.resetScrollPreference()
        }
    }
}
