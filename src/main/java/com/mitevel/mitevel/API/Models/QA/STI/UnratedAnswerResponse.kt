/*
 * Holds the question and QA thread ids from a response; each stays -1 when its key is missing.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnratedAnswerResponse {

    @Expose
    @SerializedName("questionId")
    var questionId: Long = -1

    @Expose
    @SerializedName("qaThreadId")
    var qaThreadId: Long = -1

}
