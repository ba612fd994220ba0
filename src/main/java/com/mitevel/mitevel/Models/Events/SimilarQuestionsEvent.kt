/*
 * Carries the outcome of a similar-questions lookup: a success flag and, when supplied, the
 * results; otherwise a default SimilarQuestions().
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.SimilarQuestions

class SimilarQuestionsEvent {
    var similarQuestions = SimilarQuestions()
    var success: Boolean = false

    constructor(success: Boolean) {
        this.success = success
    }

    constructor(success: Boolean, questions: SimilarQuestions) {
        this.success = success
        this.similarQuestions = questions
    }
}
