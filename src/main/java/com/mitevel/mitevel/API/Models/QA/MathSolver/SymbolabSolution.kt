/*
 * Holds one math solution that Gson builds from JSON. Each field maps to the JSON key named in its
 * annotation. Every field is nullable and stays null when its key is missing.
 */
package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SymbolabSolution {
    @Expose
    @SerializedName("chUrl")
    var chUrl: String? = null

    /**
     * This is a nullable Boolean, so callers must tell an absent key (null) apart from false.
     */
    @Expose
    @SerializedName("hasPlot")
    var hasPlot: Boolean? = null

    @Expose
    @SerializedName("originalQuery")
    var originalQuery: String? = null

    @Expose
    @SerializedName("problemLatex")
    var problemLatex: String? = null

    @Expose
    @SerializedName("solutionLatex")
    var solutionLatex: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

}
