package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the response of an AI answer or AI explanation API.
 */
data class AIAnswerOrExplanationResponse(
    @Expose
    @SerializedName("ppoId")
    val ppoId: Long,

    @Expose
    @SerializedName("solution")
    val solution: String,

    @Expose
    @SerializedName("deepthinkEnabled")
    val deepthinkEnabled: Boolean,

    @Expose
    @SerializedName("promptVersion")
    val promptVersion: Long
)
