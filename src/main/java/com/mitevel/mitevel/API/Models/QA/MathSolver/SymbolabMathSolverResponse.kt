package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A solved math query: the query as read, its solution, and the steps (short and full).
 */
class SymbolabMathSolverResponse {
    @Expose @SerializedName("query")
    var query: String? = null

    @Expose @SerializedName("solution")
    var solution: String? = null

    @Expose @SerializedName("steps")
    var steps: String? = null

    @Expose @SerializedName("full_steps")
    var fullSteps: String? = null

    fun hasSolution(): Boolean = !solution.isNullOrEmpty()
}
