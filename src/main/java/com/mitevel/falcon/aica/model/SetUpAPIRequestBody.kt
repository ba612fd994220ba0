/*
 * Builds a serializable setup request that carries its metadata as Base64 text of the metadata's
 * JSON. Because metaDataObject is transient, encodedMetadata is the only form of it that gets
 * serialized.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@Serializable
data class SetUpAPIRequestBody(
  var topicTypeId : Int = 7,
  var topicId : String = "",
  var forceCreate : Boolean = true,

  @Transient
  var metaDataObject: Metadata? = null
)
{

  var encodedMetadata: String? = null

  /**
   * This runs only at construction, so assigning metaDataObject afterwards leaves encodedMetadata
   * stale, and a null metaDataObject leaves it null.
   */
  init {
    encodeMetaDataToBase64()

  }

  // Serializes metaDataObject to JSON and stores it Base64-encoded in encodedMetadata.
  @OptIn(ExperimentalEncodingApi::class)
  private fun encodeMetaDataToBase64() {
    metaDataObject?.let {
      encodedMetadata = Base64.encode(Json.encodeToString(it).encodeToByteArray())
      println(encodedMetadata)
    }
  }

}
