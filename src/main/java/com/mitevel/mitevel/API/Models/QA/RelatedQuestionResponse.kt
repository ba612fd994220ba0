/*
 * Reads one related question from JSON, with all seven values as strings, and reduces it to a
 * RelatedQuestionObject that holds only its id and text.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Models.QA.RelatedQuestionObject

data class RelatedQuestionResponse (
        @Expose
        @SerializedName("answerThreadId")
        val answerThreadId: String,
        @Expose
        @SerializedName("dateClosed")
        val dateClosed: String,
        @Expose
        @SerializedName("daysSinceAnswer")
        val daysSinceAnswer: String,
        @Expose
        @SerializedName("questionId")
        val questionId: String,
        @Expose
        @SerializedName("questionLink")
        val questionLink: String,
        @Expose
        @SerializedName("questionText")
        val questionText: String,
        @Expose
        @SerializedName("visibility")
        val visibility: String
){

    /**
     * questionId is parsed with toLong, so "42" becomes 42L, while a non-numeric or out-of-range
     * string throws NumberFormatException; the other five fields are not carried over.
     */
    fun toRelatedQuestionObject(): RelatedQuestionObject = RelatedQuestionObject(
            questionId = this.questionId.toLong(),
            questionText = this.questionText

    )

}
