package com.mitevel.mitevel.Models.QA

import java.util.Date

/**
 * Both fields are var, so either can be replaced after construction.
 */
data class QuestionTabModel(
    var questionDataObject: QuestionDataObject,
    var taxonomyObject: QuestionTaxonomyObject
) {
    /**
     * Starts from placeholders with zero ids and empty strings, for callers that fill the fields in.
     */
    constructor() : this(QuestionDataObject(0L, String(), String(), Date(), Date(), 0, 0.0F, String(),
        0L, 0L, 0L, 0L, 0L, String(), String(), false, ArrayList(), null, false),
        QuestionTaxonomyObject(String(), 0L, String(), 0L, String()))
}
