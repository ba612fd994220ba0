/*
 * Navigation event carrying a question tab, its optional question thread, the first answer thread
 * and the full list of answer threads for display.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

data class AnswerThreadsState(val questionTabModel: QuestionTabModel, val questionThread: QAThreadObject?, val firstAnswerThread: QAThreadObject, val answerThreads: ArrayList<QAThreadObject>): NavigationEvent() {
    override fun toString() =
        "PurchaseUnlocksState(questionTabModel=$questionTabModel, questionThread=$questionThread, firstAnswerThread=$firstAnswerThread, answerThreads=$answerThreads)"
}
