/*
 * Request body, serialized by Gson, that records a question as LaTeX and MathML text plus whether
 * it was solved.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddQuestionToHistoryRequestBody {
    @Expose
    @SerializedName("latex")
    var latex: String? = null

    @Expose
    @SerializedName("mathml")
    var mathml: String? = null

    @Expose
    @SerializedName("solved")
    var solved: Boolean = false
}
