/*
 * Gson model of per-question counters read from snake_case keys; every field is nullable, so a
 * missing key gives null, not zero.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionStats (
    @Expose @SerializedName("net_helpfuls") val netHelpfuls: Int?,
    @Expose @SerializedName("question_id") val questionId: Int?,
    @Expose @SerializedName("total_unlocks") val totalUnlocks: Int?,
    @Expose @SerializedName("total_views") val totalViews: Int?
)
