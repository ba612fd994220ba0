/*
 * Response to a solver history deletion; success stays false when the JSON leaves it out.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteSolverHistoryQuestionResponse {
    @SerializedName("success")
    @Expose
    var success = false
}
