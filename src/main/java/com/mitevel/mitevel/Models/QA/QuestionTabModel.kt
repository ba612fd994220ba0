package com.mitevel.mitevel.Models.QA

/**
 * Both fields are var, so either can be replaced after construction.
 */
data class QuestionTabModel(
    var questionDataObject: QuestionDataObject,
    var taxonomyObject: QuestionTaxonomyObject
)
