/*
 * Holds a question entry from an answer-card search response, each snake_case JSON key mapped by
 * Gson to a property.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties are nullable, so keys absent from the JSON stay null.
 */
data class Question(
    @SerializedName("answer")
    @Expose
    var answer: String?,
    @SerializedName("answered")
    @Expose
    var answered: Boolean?,
    @SerializedName("is_tutor_answered")
    @Expose
    var isTutorAnswered: Boolean?,
    @SerializedName("peekable_answer")
    @Expose
    var peekableAnswer: String?,
    @SerializedName("question_id")
    @Expose
    var questionId: Long?,
)
