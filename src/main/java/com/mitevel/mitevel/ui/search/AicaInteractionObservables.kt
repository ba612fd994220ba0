/*
 * Feeds the AICA message UI states into an AicaUiStateCollector for this view model.
 */
package com.mitevel.mitevel.ui.search

internal suspend fun SearchViewModel.observeAicaInteractions() {
    aicaRepository.aicaMessageReceivedStateFlow.collect(AicaUiStateCollector(this))
}
