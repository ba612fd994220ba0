package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a clarification request or resolution on an answer thread, e.g. action
 * "user_clarification_requested" or "user_clarification_resolved".
 */
class ClarifyOrResolveQuestionRequestBody {
    @Expose
    @SerializedName("action")
    var action: String? = null
}
