/*
 * For each upstream triple, clears the view model's answer-loading flag, then emits Unlock when
 * the third element's unlocks remain, otherwise Subscribe.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UnlockActionCollector<T : Any>(
    private val unsafeFlow: FlowCollector<SearchViewModel.Action>,
    private val viewModel: SearchViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (_, _, userInfo) = value as Triple<*, *, UserInfo>
        viewModel.isAnswerLoading.value = false
        // Only a strictly positive count gives Unlock; zero or a negative count gives Subscribe.
        val action = if (userInfo.unlocksRemaining > 0L) {
            SearchViewModel.Action.Unlock
        } else {
            SearchViewModel.Action.Subscribe
        }
        unsafeFlow.emit(action)
    }
}
