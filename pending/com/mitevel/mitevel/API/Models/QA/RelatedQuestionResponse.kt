package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

import com.mitevel.mitevel.Models.QA.RelatedQuestionObject

data class RelatedQuestionResponse (
        @ApiModel
        @JsonKey("answerThreadId")
        val answerThreadId: String,
        @ApiModel
        @JsonKey("dateClosed")
        val dateClosed: String,
        @ApiModel
        @JsonKey("daysSinceAnswer")
        val daysSinceAnswer: String,
        @ApiModel
        @JsonKey("questionId")
        val questionId: String,
        @ApiModel
        @JsonKey("questionLink")
        val questionLink: String,
        @ApiModel
        @JsonKey("questionText")
        val questionText: String,
        @ApiModel
        @JsonKey("visibility")
        val visibility: String
){

    /**
     * questionId arrives as text. toLong() turns "123" into 123L but throws NumberFormatException
     * when it is empty or not a whole number. All fields except the question text are dropped.
     */
    fun toRelatedQuestionObject(): RelatedQuestionObject = RelatedQuestionObject(
            questionId = this.questionId.toLong(),
            questionText = this.questionText

    )

}
