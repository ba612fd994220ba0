/*
 * Gson model of one node in a solver's step tree, where each Step may hold child steps. toString
 * renders only this node as HTML lines, passing each text through cleanUpLatex, so callers must
 * walk steps themselves to render children.
 */
package com.mitevel.mitevel.API.Models.QA.MathSolver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Utils.QA.MathSolverUtils.cleanUpLatex as normalize

data class Step(
    @Expose
    @SerializedName("input")
    var input: String?,

    @Expose
    @SerializedName("result")
    var result: String?,

    @Expose
    @SerializedName("steps")
    var steps: List<Step>?,

    @Expose
    @SerializedName("title")
    var title: String?,

    @Expose
    @SerializedName("type")
    var type: String?,

    @Expose
    @SerializedName("locked")
    var locked: Boolean?,

    // data fields from 'step' type
    @Expose
    @SerializedName("primary")
    var primary: String?,

    @Expose
    @SerializedName("secondary")
    var secondary: List<String>?
) {
    /**
     * Null when input is null; otherwise the cleaned-up input without the HTML toString adds.
     */
    fun getNormalizedInput() : String? {
        return this.input?.run { normalize(this) }
    }

    override fun toString() : String {
        val output = StringBuilder()

        // Only "interim" and "step" types produce output; any other or null type yields an empty
        // string.
        when (this.type) {
            "interim" -> {
                // An interim node renders as a bold title line, then its input line, each ended by
                // <br/>.
                this.title?.let { output.append("<b>").append(normalize(it)).append("</b><br/>") }
                this.input?.let { output.append("${normalize(it)}<br/>") }
            }
            "step" -> {
                // A step node lists primary, then each secondary line in order, then result; null
                // fields are skipped.
                this.primary?.let { output.append("${normalize(it)}<br/>") }
                this.secondary?.let {
                    for (str in it) {
                        output.append("${normalize(str)}<br/>")
                    }
                }
                this.result?.let { output.append("${normalize(it)}<br/>") }
            }
        }

        return output.toString()
    }
}
