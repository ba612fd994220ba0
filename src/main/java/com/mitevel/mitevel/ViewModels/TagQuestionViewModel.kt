/*
 * Drives a question's workflow for a screen. It starts the workflow and, only once that succeeds,
 * fetches the workflow's current state, then publishes one of four TagQuestionState values through
 * LiveData for the UI to observe. Each use case call runs in its own coroutine in viewModelScope,
 * so the work is cancelled when the ViewModel is cleared. Failures are tracked as analytics events
 * before the matching error state is posted. A separate synchronous check reports whether a
 * logged-in user's subscription is in dunning.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase
import com.mitevel.mitevel.UseCase.QA.StartQuestionWorkflowUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class TagQuestionViewModel @Inject constructor(
    private val startQuestionWorkflowUseCase: StartQuestionWorkflowUseCase,
    private val getQuestionWorkflowStateUseCase: GetQuestionWorkflowStateUseCase,
    private val getUserInformationUseCase: GetUserInformationUseCase
) : ViewModel() {

    /**
     * Written only from coroutines in viewModelScope, which run on the main dispatcher that
     * setting value requires.
     */
    private val tagQuestionStateMutableLiveData = MutableLiveData<TagQuestionState>()
    val tagQuestionStateLiveData: MutableLiveData<TagQuestionState>
        get() = tagQuestionStateMutableLiveData

    fun startQuestionWorkflow(questionId: Long) {
        viewModelScope.launch {
            val startQuestionFlowResult = startQuestionWorkflowUseCase.invoke(questionId)
            when(startQuestionFlowResult) {
                is Result.Success -> {
                    // Fetching state only after a successful start keeps the UI from showing a
                    // state for a question whose start failed; this launches a second coroutine
                    // rather than waiting inline.
                    getQuestionWorkflowState(questionId)
                }
                is Result.Error -> {
                    onStartQuestionFailed()
                    tagQuestionStateMutableLiveData.value = TagQuestionState.StartQuestionFlowErrorState
                }
            }
        }
    }

    fun getQuestionWorkflowState(questionId: Long) {
        viewModelScope.launch {
            val getQuestionFlowResult = getQuestionWorkflowStateUseCase.invoke(questionId)
            when(getQuestionFlowResult) {
                is Result.Success -> {
                    // Only the exact string "WAIT_FOR_POLICY_QUIZ" opens the quiz dialog; any
                    // other value, including one with different casing, gives NormalState.
                    if (getQuestionFlowResult.data == "WAIT_FOR_POLICY_QUIZ") {
                        tagQuestionStateMutableLiveData.value = TagQuestionState.ShowPrivacyQuizDialogState
                    } else {
                        tagQuestionStateMutableLiveData.value = TagQuestionState.NormalState
                    }
                }
                is Result.Error -> {
                    onGetQuestionWorkflowStateFailed()
                    tagQuestionStateMutableLiveData.value = TagQuestionState.QuestionWorkflowErrorState
                }
            }
        }
    }

    fun isSubscriptionInDunningState(): Boolean {
        val userInfo = getUserInformationUseCase()
        // Returns false when there is no user information or the user is not logged in; the smart
        // cast on the local val lets the second call skip a null check.
        return userInfo?.isLoggedIn() == true && userInfo.isSubscriptionInDunning()
    }

    private fun onStartQuestionFailed() {
        MyApplication.analyticsTracker.trackAmplitudeEventWithoutProperties("Start Question Workflow Failed")
    }

    private fun onGetQuestionWorkflowStateFailed() {
        MyApplication.analyticsTracker.trackAmplitudeEventWithoutProperties("Get Question Workflow Failed")
    }

    /**
     * A sealed class lets an observer's when expression cover every state exhaustively.
     */
    sealed class TagQuestionState {
        object NormalState : TagQuestionState()
        object ShowPrivacyQuizDialogState : TagQuestionState()
        object StartQuestionFlowErrorState : TagQuestionState()
        object QuestionWorkflowErrorState : TagQuestionState()
    }

}
