package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.toJsonElementOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.fetchAvailableContentTypes(requestParams: SearchRequestParams) {
    // The content-type filter is cleared and the document type is fixed, so the user's selected
    // content types don't narrow this request.
    val req = requestParams.copy(
        filters = requestParams.filters.copy(contentTypes = emptyList(), documentTypes = listOf("document"))
    )
    val response = API.post("/api/v2/search/", req)
    val page = response?.toJsonElementOrNull()?.toSearchResultsPage()
    if (isActive && page != null) addToAvailableContentTypes(page.availableContents)
}
