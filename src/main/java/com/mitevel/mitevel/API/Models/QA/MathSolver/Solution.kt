/*
 * Gson model of a solver's final solution, with a default text and a level string.
 */
package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Utils.QA.MathSolverUtils.cleanUpLatex as normalize

data class Solution(
    @Expose
    @SerializedName("default")
    var default: String?,

    @Expose
    @SerializedName("level")
    var level: String?
) {
    /**
     * Runs default through cleanUpLatex, or returns an empty string when default is null, so the
     * result is never null.
     */
    override fun toString() : String {
        return (this.default?.run { normalize(this) } ?: "")
    }
}
