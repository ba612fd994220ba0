/*
 * Decides whether to load the next page of course results and, if so, launches that load on the
 * view model's scope and stores its job as pendingJob. All reads and writes of the view model's
 * pagination state sit between e and g on authSession, with the release in finally.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.launch

class NextPageFetcher(
    private val viewModel: CourseSearchViewModel,
    private val lastItemInView: Int
) {
    suspend operator fun invoke() {
        // Pagination state is only read and changed while holding the view model's lock.
        val lock = viewModel.authSession
        lock.e(null)
        try {
            run {
                val searchParams = viewModel.searchParams ?: return@run
                // The threshold is size - 5, e.g. with 20 items loaded a fetch starts only when
                // lastItemInView reaches 15; with fewer than 5 items any position passes.
                val pendingJob = viewModel.pendingJob

                // Only load more once the user is within 5 items of the end and nothing is loading yet.
                if (
                    lastItemInView < (viewModel.itemsState.value.size - 5)
                    || viewModel.isLoadingState.value
                    || (pendingJob != null && pendingJob.isActive)
                ) {
                    return@run
                }

                val logger = viewModel.logger
                val tag = logger.d
                val severity = U2.i_2.Info
                if ((logger.c as U2.d_2).a <= severity) {
                    logger.M(
                        severity,
                        tag,
                        "Fetching next page of course content. schoolId: ${viewModel.schoolId}, " +
                            "courseId: ${viewModel.courseId}",
                        null
                    )
                }
                // Changes the view model's stored params object in place before the page load
                // receives it.
                searchParams.trigger = "pagination"
                viewModel.pendingJob = viewModel.eventSource.launch(
                    block = SearchPageLoadAction(viewModel, searchParams)
                )
            }
        } finally {
            // Runs on early return and on throw alike, so the lock is always released.
            lock.g(null)
        }
    }
}
