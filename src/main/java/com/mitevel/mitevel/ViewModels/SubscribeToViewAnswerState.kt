/*
 * Navigation event prompting a subscription to view answers. It carries the question tab, the
 * optional question thread, the first and all answer threads, the login status and the dunning
 * flag.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

data class SubscribeToViewAnswerState(val questionTabModel: QuestionTabModel,
                                      val questionThread: QAThreadObject?,
                                      val firstAnswerThread: QAThreadObject,
                                      val answerThreads: ArrayList<QAThreadObject>,
                                      val isUserLoggedIn: Boolean,
                                      val isSubscriptionInDunningState: Boolean): NavigationEvent()
