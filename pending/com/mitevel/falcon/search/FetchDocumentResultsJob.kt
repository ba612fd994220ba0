/*
 * Runs the v2 search only for documents, with an empty question filter, and uses the resulting
 * page just to refresh the available content types. A null at any step of the chain skips the
 * update.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.bumptech.glide.d_2
import com.mitevel.falcon.API
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

public suspend fun CoroutineScope.FetchDocumentResultsJob(
  requestParams: SearchRequestParams,
) {
  // copy leaves the caller's requestParams and filters unchanged.
  val params = requestParams.copy(
    filters = requestParams.filters.copy(
      question = listOf(),
      qualityAnnotation = listOf("document"),
    )
  )

  API.fetch("/api/v2/search/", params)
    ?.let { response -> response.readJsonBody() }
    ?.let { element -> d_2.J(element) }
    ?.let { page ->
      if (isActive) {
        // This is guarded by isActive, so a cancelled job does not overwrite content types set by
        // a newer search.
        ConfigStore2.updateAvailableContentTypes(page.contentTypes)
      }
    }
}
