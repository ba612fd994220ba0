/*
 * NavigationEvent with the question tab model, optional question thread, required first answer
 * thread and answer-thread list.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

data class LoadedUnlockedAnswerState(
    val questionTabModel: QuestionTabModel,
    val questionThread: QAThreadObject?,
    val firstAnswerThread: QAThreadObject,
    val answerThreads: ArrayList<QAThreadObject>
) : NavigationEvent()
