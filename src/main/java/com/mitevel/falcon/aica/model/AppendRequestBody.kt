/*
 * Serializable request payload: text and action travel as pre-encoded strings, plus an optional
 * Image.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class AppendRequestBody(
  var encodedText: String = "",
  var encodedAction: String? = null,
  var skip: Boolean = false,
  var image: Image? = null
) {
  @Serializable
  data class Action(
    var skill: String
  ) {
    var ids: Ids? = null
    var data: QA? = null

    @Serializable
    data class Ids(
      var searchId: Long
    )
  }

  @Serializable
  data class Image(
    var data: String
  ) {
    /**
     * Defaults let callers set only data; kotlinx omits unchanged defaults unless encodeDefaults
     * is on.
     */
    var bucket = "content-user-generated"
    var source = "upload"
  }
}
