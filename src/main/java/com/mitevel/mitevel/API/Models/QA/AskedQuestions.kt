/*
 * Turns a JSON list of the user's asked questions into app models. Gson fills the total and the
 * raw entries, getAskedQuestions keeps only multi-answer entries and converts each through toQA,
 * and toUserAskedQuestions pairs the total with that filtered list. The total is kept as sent, so
 * it can exceed the filtered list's size.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Models.QA.UserAskedQuestions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

open class AskedQuestions {
    @Expose @SerializedName("total") var totalQuestionsAsked: Int = 0
        private set
    @Expose @SerializedName("questions") private var questions: List<AskedQuestion> = ArrayList()

    fun getAskedQuestions(): List<QuestionModel> {
        val askedQuestionModelList: ArrayList<QuestionModel> = ArrayList()
        for (q in questions) {
            // Every entry must carry a type, since !! throws on null and ends the whole call;
            // entries of any other type are skipped.
            if (q.type!! == "multi-answer") {
                askedQuestionModelList.add(q.toQA())
            }
        }
        return askedQuestionModelList
    }

    fun toUserAskedQuestions(): UserAskedQuestions {
        return UserAskedQuestions(
            this.totalQuestionsAsked,
            this.getAskedQuestions()
        )
    }

    /**
     * Being inner, each entry holds a reference to its enclosing AskedQuestions.
     */
    open inner class AskedQuestion {
        @Expose @SerializedName("question_id") private var questionId: Long = 0
        @Expose @SerializedName("question") private var question: String? = null
        @Expose @SerializedName("type") var type: String? = null
            private set
        @Expose @SerializedName("thumbnail_url") private var thumbnailUrl: String? = null
        @Expose @SerializedName("category") private var category: QACategory? = null
        @Expose @SerializedName("price") private var price: Int = 0
        @Expose @SerializedName("deposited") private var deposited: Int = 0
        @Expose @SerializedName("date_asked") private var dateAsked: Date? = null
        @Expose @SerializedName("last_update_date") private var lastUpdateDate: Date? = null
        @Expose @SerializedName("derived_question_status") private var derivedQuestionStatus: String? = null

        /**
         * The question text fills both title and thumbnailText, and askedByUser is always true.
         * Category and lastUpdateDate must be non-null, as !! throws otherwise. lastUpdateUnix
         * takes the date's milliseconds since the epoch.
         */
        fun toQA(): QuestionModel {
            return QuestionModel().also {
                it.id = questionId
                it.title = question
                it.thumbnailText = question
                it.thumbnailUrl = thumbnailUrl
                it.askedDate = dateAsked
                it.price = price
                it.deposited = deposited
                it.type = type
                it.subject = category!!.subject
                it.lastUpdateUnix = lastUpdateDate!!.time
                it.derivedQuestionStatus = derivedQuestionStatus
                it.askedByUser = true
            }
        }
    }
}
