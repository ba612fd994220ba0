/*
 * Collects pending feedback questions, sending each one through collector case 1.
 */
package com.mitevel.mitevel.ui.search

suspend fun SearchViewModel.collectAicaEvents() {
    aicaRepository.pendingFeedbackQuestion.collect(AicaEventCollector(this, 1))
}
