/*
 * Streams the AI answer for a query into ConfigStore2.aiAnswerState, appending each text chunk as
 * it arrives. If the fetch needs recovery, canLoadMore is turned off and recoveryActions is
 * cleared; the action buttons read that same list.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.API
import io.ktor.http.Parameters
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.FetchAiAnswerJob(query: String) {
  ConfigStore2.logger.i("Fetching AI answer and explanation for: $query")

  val params = Parameters.build {
    append("query", query)
    append("version", "2")
    append("stream", "1")
    append("bypassSqs", "true")
  }

  API.fetchText(
    path = "/api/v3/search/answer/ai/",
    params = params,
    onChunk = { chunk -> ConfigStore2.aiAnswerState.value += chunk },
    recoveryStrategy = {
      ConfigStore2.searchParams = ConfigStore2.searchParams.copy(canLoadMore = false)
      ConfigStore2.recoveryActions = persistentListOf()
    },
    actionButtons = { ConfigStore2.recoveryActions },
  )
}
