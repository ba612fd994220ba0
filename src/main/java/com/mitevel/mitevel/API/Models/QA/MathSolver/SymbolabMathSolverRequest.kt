/*
 * Gson request body that asks Symbolab to solve a question.
 */
package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only question is required; the defaults ask for "partial_steps" results in "en".
 */
data class SymbolabMathSolverRequest(
        @Expose
        @SerializedName("symbolab_question")
        val question: String,

        @Expose
        @SerializedName("result_type")
        val resultType: String = "partial_steps",

        @Expose
        @SerializedName("language")
        val language: String = "en"
)
