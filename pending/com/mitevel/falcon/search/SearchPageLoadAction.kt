/*
 * Loads one page of course search results into CourseSearchViewModel state. It posts the request
 * and parses the JSON body, then appends the page's items with running indices and saves the next
 * offset, search key and search id in searchParams. Content-type filters and a course label are
 * set only while errors.flow.value is null. A missing body sets the refreshing flag instead, and
 * results are applied only if the coroutine is still active.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.braintreepayments.api.jsonChild
import com.braintreepayments.api.jsonString
import com.bumptech.glide.parseSearchResultsPage
import com.mitevel.falcon.API
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun CourseSearchViewModel.searchPageLoad(requestParams: SearchRequestParams) {
    isPaginatingState.update { true }
    isRefreshingState.update { false }

    var currentResults: List<SearchContent> = emptyList()
    // A first page (offset 0) starts from an empty list, so results from an earlier search are not
    // kept.
    if (requestParams.offset == 0) itemsState.update { emptyList() }

    val resp = API.post("/api/v2/search/", requestParams)

    val json = resp?.let { it.readJsonBody() }

    // Checked after the suspending request, so a cancelled search writes no results into the view
    // model.
    if (currentCoroutineContext().isActive)  {
        if (json != null) {
            val results = parseSearchResultsPage(json)
            currentResults = results.items
            // Indices continue from the items already held: with 20 loaded and 10 new, the new
            // items get indices 20 to 29.
            val resultIndex = items.flow.value.size

            currentResults.forEachIndexed { i, it ->
                it.index = i + resultIndex
            }
            itemsState.update { it + results.items }

            // Becomes true once the loaded count reaches the server's totalResults.
            isLoadingState.update { items.flow.value.size >= results.totalResults }

            searchParams =
                requestParams.copy(offset = items.flow.value.size, searchKey = results.searchKey, searchId = results.searchId)
            if (errors.flow.value == null) {
                selectedFiltersState.update {
                    // Keeps each content type with a positive count in any of its count keys,
                    // ordered as in ContentType.displayOrder. Keys that match no type are dropped.
                    results.availableContents
                        .map { it.counts }
                        .flatMap { it.entries }
                        .filter { it.value > 0 }
                        .mapNotNull { (key, value) -> ContentType.displayOrder.find { type -> key in type.countKeys() }?.let { Pair(it, value) } }
                        .map { it.first }
                        .sortedWith(compareBy { ContentType.displayOrder.indexOf(it) })
                }
                // Course info lives under meta -> filters -> course in the response
                val course = jsonChild("course", jsonChild("filters", jsonChild("meta", json)))
                errorState.update { "${jsonString(jsonChild("dept_acro", course))} ${jsonString(jsonChild("course_num", course))}" }

                logger.i {"Course name: ${errors.flow.value}, " +
                        " Available content types: ${selectedFilters.flow.value}"}
            }

            logger.i {"Course page results loaded. " +
                    "Results in this page: ${currentResults.size}. " +
                    "Total results loaded so far: ${items.flow.value.size}."}
        } else {
            isRefreshingState.update { true }
        }
        isPaginatingState.update { false }
    } else {
        logger.i {"Course page search job was cancelled before the network request returned. " +
                "schoolId: ${requestParams.filters.course.schoolId}, courseId: ${requestParams.filters.course.courseId}" }

    }
}
