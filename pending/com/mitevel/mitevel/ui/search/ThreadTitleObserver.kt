/*
 * Collects thread titles until cancelled, so the Nothing return type means it never completes
 * normally.
 */
package com.mitevel.mitevel.ui.search

class ThreadTitleObserver(
    private val viewModel: SearchViewModel,
) {
    suspend fun run(): Nothing = viewModel.aicaRepository.threadTitle.collect(ThreadTitleEmitter(viewModel))
}
