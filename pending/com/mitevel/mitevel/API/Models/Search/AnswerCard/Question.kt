package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2

/**
 * Every field is nullable, so consumers must allow for any answer, flag or id being absent.
 */
data class Question(
    @c_2("answer")
    @a_2
    var answer: String?,
    @c_2("answered")
    @a_2
    var answered: Boolean?,
    @c_2("is_tutor_answered")
    @a_2
    var isTutorAnswered: Boolean?,
    @c_2("peekable_answer")
    @a_2
    var peekableAnswer: String?,
    @c_2("question_id")
    @a_2
    var questionId: Long?,
)
