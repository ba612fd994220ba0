/*
 * Feeds school queries to SchoolQueryEmitter until its coroutine is cancelled.
 */
package com.mitevel.mitevel.ui.search

class SchoolQueryObserver(
    private val viewModel: SearchViewModel,
) {
    suspend fun run(): Nothing = viewModel.schoolQuery.collect(SchoolQueryEmitter(viewModel))
}
