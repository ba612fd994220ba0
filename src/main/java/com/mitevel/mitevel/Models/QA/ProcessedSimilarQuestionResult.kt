/*
 * Collects similar-question results with a flag marking whether one matched exactly.
 */
package com.mitevel.mitevel.Models.QA

class ProcessedSimilarQuestionResult {
    var results: MutableList<SimilarQuestionObject> = mutableListOf<SimilarQuestionObject>()
    var isExactMatch: Boolean = false

}
