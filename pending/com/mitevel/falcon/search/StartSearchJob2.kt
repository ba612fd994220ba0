package com.mitevel.falcon.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Start a search job.
 *
 * Use this function to kick off a new search.
 *
 * This function cancels the old jobs, clears the query state and launches a new answer card job.
 */
internal fun CoroutineScope.StartSearchJob2(query: String) {
  ConfigStore2.sseJob?.cancel("Cancelling the old job because we are starting a new search.")
  ConfigStore2.answerJob?.cancel("Cancelling the old job because we are starting a new search.")

  // The query state is cleared before the new job launches. Only sseJob is relaunched here, so
  // answerJob stays cancelled.
  ConfigStore2.queryState.value = ""
  ConfigStore2.sseJob = ConfigStore2.scope.launch { LoadAnswerCard(query) }
}
