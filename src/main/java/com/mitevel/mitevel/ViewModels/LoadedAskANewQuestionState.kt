/*
 * NavigationEvent carrying the question tab model, an optional question thread, and whether
 * viewing is allowed.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

data class LoadedAskANewQuestionState(
    val questionTabModel: QuestionTabModel,
    val questionThread: QAThreadObject?,
    val canViewQuestion: Boolean
) : NavigationEvent()
