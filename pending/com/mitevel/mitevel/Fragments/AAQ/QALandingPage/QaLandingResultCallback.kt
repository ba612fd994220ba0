/*
 * Handles a result that another screen returns to the QA landing fragment, and acts only on
 * RESULT_OK. Result types 0 and 1 re-run onTabModelLoaded with the view model's current question
 * tab model, when one is loaded. Any other type acts only for a logged-in user: it unlocks the
 * question or reloads the tab model, may open the subscribe page, and then posts
 * SubscriptionPendingState.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResultCallback
import com.mitevel.mitevel.ViewModels.OpenSubscribePageEvent
import com.mitevel.mitevel.ViewModels.SubscriptionPendingState
import results.ResultData

class QaLandingResultCallback(val fragment: QALandingFragment, val resultType: Int) : ActivityResultCallback<ResultData> {

    override fun onActivityResult(result: ResultData) {
        if(resultType == 0) {
            if (result.resultCode == RESULT_OK) {
                with(fragment.viewModel) {
                    questionTabModel?.apply {
                        onTabModelLoaded(this)
                    }
                }
            }
        } else if(resultType == 1) {
            if (result.resultCode == RESULT_OK) {
                with(fragment.viewModel) {
                    questionTabModel?.apply {
                        onTabModelLoaded(this)
                    }
                }
            }
        } else {
            if (result.resultCode == RESULT_OK) {
                with(fragment.viewModel) {
                    val userInformation = getUserInformationUseCase.execute()
                    if (isUserLoggedInUseCase.execute()) {
                        questionTabModel?.apply {
                            // If the user may see the question, it is unlocked by its id with
                            // false passed as the second argument; otherwise the tab model is
                            // loaded again.
                            if (canUserSeeQuestionUseCase.execute(questionDataObject)) {
                                handleUnlock(questionDataObject.questionId, false)
                            } else {
                                questionTabModel?.apply {
                                    onTabModelLoaded(this)
                                }
                            }
                        }
                        if (!userInformation.isSubscriptionActive) {
                            questionTabModel?.apply {
                                // E.g. without an active subscription, a question with 2 threads
                                // and 0 unlocks remaining opens the subscribe page; 1 thread, or 1
                                // unlock left, does not.
                                if (questionDataObject.threads.size >= 2 && userInformation.unlocksRemaining <= 0) {
                                    _attachmentReadyState.k(OpenSubscribePageEvent(userInformation.subscriptionInDunning))
                                }
                            }
                        }
                        modelLoadedState.postValue(SubscriptionPendingState.INSTANCE)
                    }
                }
            }
        }
    }

}
