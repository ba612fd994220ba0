/*
 * Holds one saved question record; every field is nullable and mutable.
 */
package com.mitevel.mitevel.Models.Library

data class SavedQuestion(
    var questionId: String?,
    var status: String?,
    var question: String?,
    var answer: String?,
    var deptCourse: String?,
    var school: String?,
    var questionUrl: String?
)
