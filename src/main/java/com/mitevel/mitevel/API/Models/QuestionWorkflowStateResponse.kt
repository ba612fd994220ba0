/*
 * Gson model of a question's workflow state that mixes state strings with integer error and
 * mobile-app codes.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null fields by reflection, so a key missing from the JSON leaves a String
 * null and an Int 0.
 */
data class QuestionWorkflowStateResponse(

    @Expose
    @SerializedName("closer")
    val closer: String,

    @Expose
    @SerializedName("error")
    val error: Int,

    @Expose
    @SerializedName("hasMobileApp")
    val hasMobileApp: Int,

    @Expose
    @SerializedName("mainState")
    val mainState: String,

    @Expose
    @SerializedName("questionRefundType")
    val questionRefundType: String,

    @Expose
    @SerializedName("state")
    val state: String,

    @Expose
    @SerializedName("subState")
    val subState: String

)
