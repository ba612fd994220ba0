/*
 * Holds one similar-question match: its type, score, id, highlight and question text.
 */
package com.mitevel.mitevel.Models.QA

data class SimilarQuestion(
    var type: String,
    var score: Double,
    var id: String,
    var highlight: String,
    var question_actual: String
)
