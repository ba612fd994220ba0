/*
 * Gson model of a similar-questions search that splits hits into exact and similar lists, plus an
 * is_empty value. getAllQuestions merges both lists into the questions property and marks the
 * exact ones.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SimilarQuestions {

    @Expose
    @SerializedName("exact_questions")
    var exactQuestions: ArrayList<Question> = ArrayList()

    @Expose
    @SerializedName("similar_questions")
    var similarQuestions: ArrayList<Question> = ArrayList()

    @Expose
    @SerializedName("is_empty")
    var isEmpty: Long? = null

    class Question {
        @Expose
        @SerializedName("answer_text")
        var answer_text: String? = null

        @Expose
        @SerializedName("extra_info")
        var extra_info: String? = null

        //either exact or similar
        var exact: Boolean = false

        @Expose
        @SerializedName("question_id")
        var question_id: String? = null

        @Expose
        @SerializedName("question_subtype")
        var questionSubtype: String? = null

        @Expose
        @SerializedName("attachment_preview")
        var attachmentPreview: String? = null

        @Expose
        @SerializedName("question_text")
        var question: String? = null

        @Expose
        @SerializedName("resource_name")
        var resourceName: String? = null

        @Expose
        @SerializedName("question_info")
        var question_info: QuestionInfo? = null

        class QuestionInfo {
                @Expose
                @SerializedName("content_id")
                var contentId: Long? = 0L

                @Expose
                @SerializedName("content_type")
                var contentType: String? = null
        }
    }

    /**
     * Clears and refills the single questions list each call, similar entries first, then exact
     * ones, and returns that same list, so an earlier returned reference changes too. Example: two
     * similar and one exact give three entries, with only the last marked exact.
     */
    fun getAllQuestions(): ArrayList<Question> {
        questions.clear()
        for (question in similarQuestions)
            questions.add(question)
        for (question in exactQuestions) {
            // This changes the shared Question object, so it stays marked exact inside
            // exactQuestions as well.
            question.exact = true
            questions.add(question)
        }
        return questions
    }

    //all questions, similar ones first, then exact ones
    var questions: ArrayList<Question> = ArrayList()

}
