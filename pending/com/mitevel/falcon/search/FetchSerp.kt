package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.toJsonElementOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Fetches the search results based on [requestParams] and updates the [results] StateFlow.
 * If [requestParams.offset] is 0, the previous results are cleared and the available content types are updated.
 * [_allResultsLoaded] is updated based on the total number of results.
 */
suspend fun CoroutineScope.fetchSerp(
    requestParams: SearchRequestParams // When offset is 0, acts as a first page search.
) {
    _requestInProgress.value = true
    _errorGettingResults.value = false
    // A first page replaces the results, and later offsets append.
    if (requestParams.offset == 0) {
        _results.value = emptyList()
    }
    val response = API.post("/api/v2/search/", requestParams)
    val page = response?.toJsonElementOrNull()?.toSearchResultsPage()
    if (!coroutineContext.isActive) { // We check this here because the search could have been cancelled by the time the network request returned.
        log.i { "Search job was cancelled before the network request returned. Query: ${requestParams.query}" }
        return
    }
    if (page == null) {
        _errorGettingResults.value = true
        _requestInProgress.value = false
        return
    }

    // Indices continue from the results already loaded: with 20 loaded and 10 new items, they get
    // 20 to 29.
    page.items.forEachIndexed {  index, item -> item.index = index + results.value.size }
    _results.value += page.items
    // This compares the total loaded count, not this page's size, against the server total.
    _allResultsLoaded.value = results.value.size >= page.totalResults
    val searchId = page.searchId
    val searchKey = page.searchKey
    // The next page starts at the loaded count and reuses this page's searchId and searchKey.
    searchRequestParams = requestParams.copy(
        offset = results.value.size,
        searchId = searchId,
        searchKey = searchKey
    )
    // Only the first page updates the available content types.
    if (requestParams.offset == 0) {
        addToAvailableContentTypes(page.availableContents)
    }
    log.i { "Search results page loaded. Results in this page: ${page.items.size}. Total results loaded so far: ${results.value.size}." }
    _requestInProgress.value = false
}
