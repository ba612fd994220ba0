package com.mitevel.falcon.search

import kotlinx.coroutines.launch

// Restarts loading the course page content for the given filters
internal fun CourseSearchViewModel.coursePageLoad(
    filters : SearchRequestParams.Filters
): suspend () -> Unit = {
    val request = SearchRequestParams(
        filters = filters,
        query   = "",
        order   = "popular",
        site    = "course_page",
        source  = "course_page"
    )

    pendingJob?.cancel()
    pendingJob = scope.launch { loadResults(request) }

    logger.i {
        "Loading course page content. " +
            "schoolId: $schoolId, courseId: $courseId"
    }
}
