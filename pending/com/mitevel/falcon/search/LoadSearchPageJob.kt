/*
 * Loads one page of search results and appends it to the related items. searchingState is true
 * while the load runs. fetchingState is set to true when the page could not be read. Offset 0
 * marks a new search: the list is cleared first and the content types are refreshed afterwards. On
 * success the page's positions continue the existing numbering, and streamEndedState is set.
 * searchParams is then set up for the next page.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.bumptech.glide.d_2
import com.mitevel.falcon.API
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

@Suppress("ComplexCondition", "NestedBlockDepth", "ReturnCount")
internal suspend fun CoroutineScope.LoadSearchPageJob(requestParams: SearchRequestParams) {
  ConfigStore2.searchingState.value = true
  ConfigStore2.fetchingState.value = false

  // Clear the loaded results on a new search.
  if (requestParams.offset == 0) {
    ConfigStore2.relatedItemsState.value = emptyList()
  }

  val page = API.fetch("/api/v2/search/", requestParams)
    ?.let { response -> response.readJsonBody() }
    ?.let { element -> d_2.J(element) }

  // Returns before any results are written, but searchingState stays true.
  if (!isActive) {
    ConfigStore2.logger.i("Search job was cancelled before the network request returned. Query: ${requestParams.query}")
    return
  }

  // If the search failed, then return early so that the error message can be displayed.
  if (page == null) {
    // Failure leaves any earlier items in place; fetchingState true with searchingState false lets
    // the error show.
    ConfigStore2.fetchingState.value = true
    ConfigStore2.searchingState.value = false
    return
  }

  // For example, with 20 items already loaded, a page of 10 gets positions 20 to 29.
  val resultsOffset = ConfigStore2.relatedItems.value.size

  page.relatedQuestions.forEachIndexed { index, result ->
    result.position = index + resultsOffset
  }

  ConfigStore2.relatedItemsState.value += page.relatedQuestions

  // For example, 30 loaded against totalResults 30 marks the stream as ended.
  ConfigStore2.streamEndedState.value = ConfigStore2.relatedItems.value.size >= page.totalResults

  val searchId = page.searchId
  val searchKey = page.searchKey

  // The next request's offset is the loaded count, and it carries this page's searchId and
  // searchKey.
  ConfigStore2.searchParams =
    requestParams.copy(offset = ConfigStore2.relatedItems.value.size, searchId = searchId, searchKey = searchKey)

  if (requestParams.offset == 0) {
    ConfigStore2.updateAvailableContentTypes(page.contentTypes)
  }

  ConfigStore2.logger.i(
    "Search results page loaded. Results in this page: ${page.relatedQuestions.size}. Total " +
      "results loaded so far: ${ConfigStore2.relatedItems.value.size}."
  )

  ConfigStore2.searchingState.value = false
}
