/*
 * Response with an optional error and prompt text, plus a submitted flag that stays false when the
 * key is missing.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplaceAnswerResponseBody {
    @Expose
    @SerializedName("error")
    var error: String? = null

    @Expose
    @SerializedName("submitted")
    var isSubmitted: Boolean = false

    @Expose
    @SerializedName("prompt")
    var prompt: String? = null
}
