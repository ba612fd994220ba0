/*
 * Loads search results for one course at one school and exposes them, page by page, as state
 * flows. A caller picks a content type with getContent, which builds filters, drops any running
 * search and starts a fresh one. Scrolling calls getMoreContentIfNecessary, which reuses the
 * params stored after the last successful page to fetch the next one. Both paths take sharedMutex
 * before they touch searchJob and searchRequestParams. fetchSerp appends each page to results and
 * flags errors, and extractCourseDetails fills in the course name and content types once.
 */
package com.mitevel.falcon.search

import co.touchlab.kermit.Logger

import com.mitevel.falcon.API
import com.mitevel.falcon.get
import com.mitevel.falcon.getString
import com.mitevel.falcon.launchWithLock
import com.mitevel.falcon.newCoroutineScope
import com.mitevel.falcon.toJsonElementOrNull

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement

class CoursePageService(
    private val schoolId: Long,
    private val courseId: Long,
) {

    private val coroutineScope = newCoroutineScope()
    private val log = Logger.withTag(this::class.simpleName!!)
    private val sharedMutex = Mutex()

    /**
     * The running fetch, which getContent cancels and pagination checks so that two requests for
     * the same list never overlap.
     */
    private var searchJob: Job? = null

    /**
     * Params for the next page, with the offset advanced; null until a page has loaded, and while
     * it is null no pagination runs.
     */
    private var searchRequestParams: SearchRequestParams? = null

    private var _allResultsLoaded = MutableStateFlow(false)
    val allResultsLoaded = _allResultsLoaded.asStateFlow()

    private var _availableContentTypes = MutableStateFlow(emptyList<SearchRequest.ContentType>())
    var availableContentTypes: StateFlow<List<SearchRequest.ContentType>> = _availableContentTypes.asStateFlow()

    private var _courseName = MutableStateFlow<String?>(null)
    val courseName = _courseName.asStateFlow()

    private var _errorGettingResults = MutableStateFlow(false)
    val errorGettingResults = _errorGettingResults.asStateFlow()

    private var _requestInProgress = MutableStateFlow(false)
    val requestInProgress = _requestInProgress.asStateFlow()

    private val _results = MutableStateFlow(emptyList<SearchResult>())
    val results = _results.asStateFlow()

    fun getContent(contentType: SearchRequest.ContentType) {
        getFilters(contentType)?.let { filters ->
            coroutineScope.launchWithLock(sharedMutex) {
                val params = SearchRequestParams(
                    filters = filters,
                    query = "",
                    sort = "popular",
                    source = SOURCE,
                    trigger = SOURCE,
                )
                // Clearing the stored params stops a scroll event from paging through the old
                // content type before the new first page arrives.
                searchJob?.cancel()
                searchRequestParams = null
                fetchSerp(params)
                log.i { "Loading course page content. schoolId: $schoolId, courseId: $courseId" }
            }
        }
    }

    /**
     * Returns null for Course, and getContent then does nothing; every other type is scoped to
     * this school and course.
     */
    private fun getFilters(contentType: SearchRequest.ContentType): SearchRequestParams.Filters? {
        val filters = SearchRequestParams.Filters()

        when (contentType) {

            SearchRequest.ContentType.All -> {
                filters.type = listOf("document", "question")

                // All asks for every document subtype that is not a top-level type.
                filters.docType = SearchRequest.ContentType.entries
                    .filter { !it.isTopLevel() }
                    .flatMap { it.jsonNames }
            }

            SearchRequest.ContentType.QnA -> {
                filters.type = contentType.jsonNames
            }

            SearchRequest.ContentType.Course -> {
                // This should never happen on the course page.
                log.w { "ContentType.Course is not supported on the CoursePage." }
                return null
            }

            else -> {
                // Specific document types keep type "document" and narrow by their own docType
                // names.
                filters.type = listOf("document")
                filters.docType = contentType.jsonNames
            }
        }

        filters.course.schoolId = schoolId
        filters.course.courseId = courseId

        return filters
    }

    fun getMoreContentIfNecessary(lastItemInView: Int) {
        coroutineScope.launch {
            sharedMutex.withLock {
                // Start the next page when the view is within five items of the end. For example,
                // with 20 results loaded, lastItemInView 15 or higher qualifies. Nothing runs if
                // every result is loaded or a fetch is still active.
                searchRequestParams?.let { params ->
                    if (lastItemInView >= _results.value.size - 5
                        && !_allResultsLoaded.value
                        && searchJob?.isActive != true
                    ) {
                        log.i { "Fetching next page of course content. schoolId: $schoolId, courseId: $courseId" }
                        // The stored params object is changed in place, so later page requests
                        // also carry the pagination trigger.
                        params.trigger = "pagination"
                        fetchSerp(params)
                    }
                }
            }
        }
    }

    /**
     * Launches the request and returns at once, so the caller's lock covers only starting the job,
     * not the network call.
     */
    private fun fetchSerp(
        requestParams: SearchRequestParams,
    ) {
        searchJob = coroutineScope.launch {
            _requestInProgress.value = true
            _errorGettingResults.value = false
            // An offset of 0 means a first page, so any earlier list is cleared before the
            // request.
            if (requestParams.offset == 0) {
                _results.value = listOf()
            }

            val response = API.post(
                path = SERP_PATH,
                body = requestParams,
            )?.toJsonElementOrNull()

            // If the job was cancelled while waiting, its response is dropped so that it cannot
            // mix into the newer search's results.
            if (isActive) {
                val searchResultsPage = response?.toSearchResultsPage()
                if (response != null && searchResultsPage != null) {

                    val resultsCount = results.value.size
                    // Indices carry on from the current list: with 20 loaded, a page of 10 gets
                    // indices 20 to 29.
                    searchResultsPage.items.forEachIndexed { i, searchResult ->
                        searchResult.index = resultsCount + i
                    }
                    _results.value = _results.value.plus(searchResultsPage.items)
                    _allResultsLoaded.value = results.value.size >= searchResultsPage.totalResults
                    val searchId = searchResultsPage.searchId
                    val searchKey = searchResultsPage.searchKey

                    // The next request starts where this one ended and carries the server's search
                    // id and key forward.
                    searchRequestParams = requestParams.copy(
                        offset = results.value.size,
                        searchId = searchId,
                        searchKey = searchKey,
                    )

                    extractCourseDetails(
                        response = response,
                        searchResultsPage = searchResultsPage,
                    )

                    log.i {
                        "Course page results loaded. " +
                                "Results in this page: ${searchResultsPage.items.size}. " +
                                "Total results loaded so far: ${results.value.size}."
                    }
                } else {
                    _errorGettingResults.value = true
                }

                _requestInProgress.value = false
            } else {
                log.i {
                    "Course page search job was cancelled before the network request returned. " +
                            "schoolId: ${requestParams.filters.course.schoolId}, " +
                            "courseId: ${requestParams.filters.course.courseId}"
                }
            }
        }
    }

    private fun extractCourseDetails(response: JsonElement, searchResultsPage: SearchResultsPage) {
        // Runs only once, on the first page that loads, because it sets courseName.
        if (courseName.value == null) {
            // Keeps only types whose count is above zero and that match a known ContentType by
            // JSON name, ordered by displayRank.
            _availableContentTypes.value = searchResultsPage.availableContents
                .map { it.counts }
                .flatMap { it.entries }
                .filter { it.value.toLong() > 0L }
                .mapNotNull {
                    val type = SearchRequest.ContentType.entries
                        .firstOrNull { type -> type.jsonNames.contains(it.key) }
                    if (type != null) {
                        Pair(type, it.value)
                    } else null
                }
                .map { it.first }
                .sortedBy { it.displayRank }

            // The course name is built from the department acronym and course number in the
            // response's meta filters.
            val course = response["meta"]["filters"]["course"]
            val courseDept = course["dept_acro"].getString()
            val courseNum = course["course_num"].getString()
            _courseName.value = "$courseDept $courseNum"
            log.i { "Course name: ${courseName.value},  Available content types: ${availableContentTypes.value}" }
        }
    }
}

private const val SERP_PATH = "/api/v2/search/"
/**
 * Sent as both source and trigger on the first page; pagination overwrites the trigger.
 */
private const val SOURCE = "course_page"
