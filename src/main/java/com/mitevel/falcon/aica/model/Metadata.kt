/*
 * Serializable metadata that pairs a numeric searchId under ids with a question-answer pair under
 * data.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
  var ids: Ids,
  var data: Data
) {
  @Serializable
  data class Ids(
    var searchId: Long
  )

  @Serializable
  data class Data(
    var searchId: QA
  )
}
