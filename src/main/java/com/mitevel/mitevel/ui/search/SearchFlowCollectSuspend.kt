/*
 * Feeds each aicaMessageReceivedStateFlow value to an AicaUiStateCollector for this view model.
 */
package com.mitevel.mitevel.ui.search

internal suspend fun SearchViewModel.collectSearchFlow() {
    aicaRepository.aicaMessageReceivedStateFlow.collect(AicaUiStateCollector(this))
}
