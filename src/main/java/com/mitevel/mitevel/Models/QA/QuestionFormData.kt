package com.mitevel.mitevel.Models.QA

import com.mitevel.mitevel.Models.Subject

/**
 * Form data is a model that represents the data needed to submit a question.
 * It is initialized and then populated in areas throughout the question submission flow
 */
class QuestionFormData {

    /**
     * This defaults to Subject("", 0L) rather than null, so an unset subject cannot be detected
     * with a null check.
     */
    var subject: Subject = Subject("", 0L)
    var questionText: String? = null
    var OCRQuestionText: String? = null
    var croppedImagePath: String? = null
}
