/*
 * Maps a semantic search reply whose results list holds scored matches. Each match has a type
 * label and a nested data block with question text, ids and a highlight. Only results is read from
 * JSON, and the three trailing properties hold matches assigned after parsing.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SemanticSearchSimilarQuestionResponse {

    class SimilarQuestionMatch {
        @SerializedName("score")
        @Expose
        var score: Double? = null

        @SerializedName("data")
        @Expose
        var data: ResultData? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

        class ResultData {
            /**
             * question and questionActual are separate keys, so each keeps its own text from the
             * reply.
             */
            @SerializedName("question")
            @Expose
            var question: String? = null

            @SerializedName("question_actual")
            @Expose
            var questionActual: String? = null

            @SerializedName("id")
            @Expose
            var id: String? = null

            @SerializedName("practice_problem_id")
            @Expose
            var practiceProblemId: String? = null

            @SerializedName("highlight")
            @Expose
            var highlight: String? = null
        }
    }

    @SerializedName("results")
    @Expose
    var results: List<SimilarQuestionMatch>? = null

    /**
     * These carry no SerializedName or Expose, so they are not taken from results. exactMatch
     * stays null and both lists stay empty until assigned.
     */
    var exactMatch: SimilarQuestionMatch? = null
    var similarMatches: List<SimilarQuestionMatch> = arrayListOf()
    var allResults: List<SimilarQuestionMatch> = arrayListOf()
}
