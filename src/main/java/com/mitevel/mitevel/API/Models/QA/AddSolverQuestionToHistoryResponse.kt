/*
 * Gson response to adding a solver question to history, with a success flag.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddSolverQuestionToHistoryResponse (

    @Expose
    @SerializedName("success")
    var success: Boolean
) {
    /**
     * Reads the "log" key, not "question"; stays null when the key is absent.
     */
    @Expose
    @SerializedName("log")
    var question: SolverHistoryQuestion? = null
}
