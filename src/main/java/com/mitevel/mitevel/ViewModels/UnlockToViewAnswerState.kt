/*
 * Navigation event prompting an unlock to view answers, carrying the question tab, the optional
 * question thread, the first answer thread and all answer threads.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

data class UnlockToViewAnswerState(val questionTabModel: QuestionTabModel,
                                       val questionThread: QAThreadObject?,
                                       val firstAnswerThread: QAThreadObject,
                                       val answerThreads: ArrayList<QAThreadObject>): NavigationEvent()
