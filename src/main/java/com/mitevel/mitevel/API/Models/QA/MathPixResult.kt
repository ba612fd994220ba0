/*
 * Gson result of a math recognition call, holding an error message or the recognized MathML, LaTeX
 * and wolfram texts.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MathPixResult (
    var success: Boolean) {

    @Expose
    @SerializedName("error")
    var error: String? = null

    @Expose
    @SerializedName("mathml")
    var mathml: String? = null

    /**
     * Filled from "latex_simplified", not "latex".
     */
    @Expose
    @SerializedName("latex_simplified")
    var latex: String? = null

    @Expose
    @SerializedName("wolfram")
    var wolfram: String? = null
}
