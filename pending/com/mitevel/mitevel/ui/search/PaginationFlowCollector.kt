package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector
import state.SearchStateResult

// Clears the answer-loading flag and emits a load state based on the profile's remaining unlocks.
internal class PaginationFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: SearchViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a SearchStateResult makes this cast throw.
        val state = value as SearchStateResult
        val profile = state.userProfile
        viewModel.isAnswerLoading.value = false
        // Zero or negative unlocks emit EmptyLoadState; one or more emit NonEmptyLoadState.
        upstream.emit(
            if (profile.unlocksRemaining > 0L) NonEmptyLoadState else EmptyLoadState
        )
    }
}
