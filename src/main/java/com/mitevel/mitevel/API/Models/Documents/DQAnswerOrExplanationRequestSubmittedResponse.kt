/*
 * Reads the JSON key questionId into createdQuestionId; @SerializedName bridges the differing
 * names.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DQAnswerOrExplanationRequestSubmittedResponse(
    @Expose @SerializedName("questionId")
    val createdQuestionId: Long
)
