/*
 * Feeds course queries to CourseQueryEmitter until its coroutine is cancelled.
 */
package com.mitevel.mitevel.ui.search

class CourseQueryObserver(
    private val viewModel: SearchViewModel,
) {
    suspend fun run(): Nothing = viewModel.courseQuery.collect(CourseQueryEmitter(viewModel))
}
