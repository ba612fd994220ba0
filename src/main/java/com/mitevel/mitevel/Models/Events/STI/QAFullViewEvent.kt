/*
 * Pairs a success flag with question data that may be null.
 */
package com.mitevel.mitevel.Models.Events.STI

import com.mitevel.mitevel.API.Models.QA.QuestionData

class QAFullViewEvent(
    var success: Boolean,
    var questionData: QuestionData?
)
