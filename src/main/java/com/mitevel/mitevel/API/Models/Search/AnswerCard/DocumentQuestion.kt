/*
 * Gson-mapped record pairing a Long question_id and a Long db_filename with the answer and
 * peekable_answer strings and the answered and is_tutor_answered flags, where every field is
 * nullable.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocumentQuestion(
    @Expose
    @SerializedName("db_filename")
    var dbFileName: Long?,

    @Expose
    @SerializedName("answer")
    var answer: String?,

    @Expose
    @SerializedName("answered")
    var answered: Boolean?,

    @Expose
    @SerializedName("is_tutor_answered")
    var isTutorAnswered: Boolean?,

    @Expose
    @SerializedName("peekable_answer")
    var peekableAnswer: String?,

    @Expose
    @SerializedName("question_id")
    var questionId: Long?
)
