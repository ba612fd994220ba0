package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

class SemanticSearchSimilarQuestionResponse {

    class SimilarQuestionMatch {
        @JsonKey("score")
        @ApiModel
        var score: Double? = null

        @JsonKey("data")
        @ApiModel
        var data: ResultData? = null

        @JsonKey("type")
        @ApiModel
        var type: String? = null

        class ResultData {
            @JsonKey("question")
            @ApiModel
            var question: String? = null

            @JsonKey("question_actual")
            @ApiModel
            var questionActual: String? = null

            @JsonKey("id")
            @ApiModel
            var id: String? = null

            @JsonKey("practice_problem_id")
            @ApiModel
            var practiceProblemId: String? = null

            @JsonKey("highlight")
            @ApiModel
            var highlight: String? = null
        }
    }

    /**
     * Holds only the raw matches from the response; stays null when nothing is set.
     */
    @JsonKey("results")
    @ApiModel
    var results: List<SimilarQuestionMatch>? = null

    /**
     * These three carry no JsonKey, so no response key fills them. They start null or empty until
     * a caller sets them.
     */
    var exactMatch: SimilarQuestionMatch? = null
    var similarMatches: List<SimilarQuestionMatch> = arrayListOf()
    var allResults: List<SimilarQuestionMatch> = arrayListOf()
}
