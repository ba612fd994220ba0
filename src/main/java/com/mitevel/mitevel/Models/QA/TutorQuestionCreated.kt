/*
 * Wraps one questionId value in a data class.
 */
package com.mitevel.mitevel.Models.QA

data class TutorQuestionCreated (
    var questionId: Long
)
