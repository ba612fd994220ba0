/*
 * Wraps the "data" field of an auto-answer response as one String, which Gson reads through
 * StringDataAdapter rather than its default handling.
 */
package com.mitevel.mitevel.API.Models.QA

import adapters.StringDataAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class AutoAnswerForAPQQuestionResponse(

    @Expose
    @JsonAdapter(StringDataAdapter::class)
    @SerializedName("data")
    val data: String

)
