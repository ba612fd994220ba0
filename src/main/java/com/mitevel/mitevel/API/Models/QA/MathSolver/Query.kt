/*
 * Gson model that pairs a question's display text with the form sent as "symbolab_question";
 * either may be null.
 */
package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Query(
    @Expose
    @SerializedName("display")
    var display: String?,

    @Expose
    @SerializedName("symbolab_question")
    var symbolabQuestion: String?
)
