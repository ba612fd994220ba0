/*
 * Request body with a single JSON key, entryPoint, defaulting to a fixed tag.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DQAnswerOrExplanationRequestBody(
    @Expose @SerializedName("entryPoint")
    val entryPoint: String = "unlocked_doc_android"
)
