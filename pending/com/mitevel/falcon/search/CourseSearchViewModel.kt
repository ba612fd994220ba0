/*
 * Turns a chosen content type into search filters scoped to one school and course, then hands them
 * with this view model to a lambda run through runWithMutex on its own scope, with authSession as
 * the lock argument. Loading, refreshing, pagination, error, item and selected-filter state live
 * in mutable state flows, some also exposed as read-only views. NextPageFetcher reads the items,
 * loading flag, pending job and stored search params under authSession, and launches later pages
 * on eventSource.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.createScope
import com.mitevel.falcon.runWithMutex
import com.mitevel.falcon.search.SearchRequestParams.Filters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CourseSearchViewModel(val schoolId: Long, val courseId: Long) {
    val authSession = vc.d_2.a()
    val eventSource = createScope()
    val logger = U2.h_2.e.V(CourseSearchViewModel::class.simpleName!!)

    val isLoadingState = MutableStateFlow(false)
    val selectedFiltersState = MutableStateFlow<List<Any>>(emptyList())
    val selectedFilters = selectedFiltersState.asStateFlow()
    val errorState = MutableStateFlow<Throwable?>(null)
    val errors = errorState.asStateFlow()
    val isRefreshingState = MutableStateFlow(false)
    val isPaginatingState = MutableStateFlow(false)
    val isPaginating = isPaginatingState.asStateFlow()
    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val items = itemsState.asStateFlow()

    /**
     * An active job here stops NextPageFetcher from launching another page load.
     */
    var pendingJob: Job? = null

    /**
     * NextPageFetcher does nothing while this is null and sets its trigger before each page load.
     */
    var searchParams: SearchRequestParams? = null

    fun applyContentType(contentType: ContentType) {
        val filters = Filters().apply {
            when (contentType) {
                ContentType.Unspecified -> {
                    type = listOf("document", "question")
                    // Unspecified searches documents and questions, limiting docType to the values
                    // of every document content type.
                    docType = ContentType.all.filter { it.isDocument }.flatMap { it.filterValues() }
                }
                ContentType.Course -> {
                    // The warning is written only when the logger's level is at or below Warn.
                    val tag = logger.d
                    val severity = U2.i_2.Warn
                    if ((logger.c as U2.d_2).a <= severity) {
                        logger.M(severity, tag, "ContentType.Course is not supported on the CoursePage.", null)
                    }
                    // early-return
                    return
                }
                // Questions set only type, and docType stays unset.
                ContentType.Question ->
                    type = contentType.filterValues()
                else -> {
                    type = listOf("document")
                    docType = contentType.filterValues()
                }
            }

            // Course has already returned, so every filter that reaches the search is scoped to
            // this school and course.
            course.schoolId = schoolId
            course.courseId = courseId
        }

        eventSource.runWithMutex(
            authSession,
            CoursePageLoadLambda(filters, this)
        )
    }
}
