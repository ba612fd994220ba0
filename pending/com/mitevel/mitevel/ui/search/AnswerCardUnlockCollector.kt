/*
 * Copies each emitted unlock flag onto the first AICA message list entry, which must exist and be
 * an AICAMessageResult.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import kotlinx.coroutines.flow.FlowCollector

class AnswerCardUnlockCollector(private val viewModel: SearchViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val item = viewModel._aicaMessageList.value[0] as AICAMessageResult
        item.answerCardUnlockInProgress.value = value
    }
}
