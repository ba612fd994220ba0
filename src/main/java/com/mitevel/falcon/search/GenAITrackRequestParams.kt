/*
 * Carries tracking data for one search result by id and key, with defaults for result type, model
 * and status.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable

@Serializable
data class GenAITrackRequestParams(
  val data: TrackingData,
  val searchId: Long,
  val searchKey: String,
  val searchResultType: String = "openai_answer_card"
) {
  @Serializable
  data class TrackingData(
    val answer: String,
    val model: Int = 2,
    val status: Int = 0
  )
}
