/*
 * Saves each non-null thread title as an AI-generated recent search, using the path of the last
 * follow-up attachment if there is one.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

class ThreadTitleEmitter(
    private val viewModel: SearchViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            viewModel.saveRecentSearch(it, viewModel.lastAskedFollowUpMessageAttachment?.path, true)
        }
    }
}
