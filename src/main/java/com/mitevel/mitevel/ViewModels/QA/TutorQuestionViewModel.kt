/*
 * Drives the submission of a tutor question from the first tap through payment, and reports each
 * step to the UI as a QuestionSubmitState on one shared stream. initiateQuestionSubmit checks
 * login and either uploads an attachment first or creates the question at once. After creation,
 * the question's workflow is started and its state queried, which leads either to a privacy quiz
 * prompt or to the wait time fetch and the payment decision. Each step launches the next in its
 * own viewModelScope coroutine. The steps share the retry counters and
 * latestAskedTutorQuestionData.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.UseCase.QA.CreateBasicQuestionsUseCase
import com.mitevel.mitevel.UseCase.QA.FetchQuestionWaitTimeUseCase
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase
import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.StartQuestionWorkflowUseCase
import com.mitevel.mitevel.UseCase.QA.SyncUserAskedQuestionsUseCase
import com.mitevel.mitevel.UseCase.QA.UploadAttachmentUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * These top-level strings match the Page and Mode analytics values sent in
 * onQuestionPaymentSuccess.
 */
const val MODE: String = "Tutor Question"
const val PAGE_NAME: String = "TagQAFragment"
const val WORKFLOW_RETRY_LIMIT = 3

class TutorQuestionViewModel @Inject constructor(
    val getUserInformationUseCase: GetUserInformationUseCase,
    private val startQuestionWorkflowUseCase: StartQuestionWorkflowUseCase,
    private val getQuestionWorkflowStateUseCase: GetQuestionWorkflowStateUseCase,
    private val uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val createBasicQuestionUseCase: CreateBasicQuestionsUseCase,
    private val fetchQuestionWaitTimeUseCase: FetchQuestionWaitTimeUseCase,
    private val payForQAUsingTutorQuestionUseCase: PayForQAUsingTutorQuestionUseCase,
    val syncUserAskedQuestions: SyncUserAskedQuestionsUseCase
) : ViewModel() {
    /**
     * Assigned from outside. Once a question is created, its tag takes the new question id, which
     * refreshQuestionWorkFlowState reads back. While this is null, both steps are skipped.
     */
    var latestAskedTutorQuestionData: TutorQuestionRequestData? = null

    /**
     * Counts workflow state retries for the current question. It is reset each time a question
     * workflow starts, so each question gets the full number of retries.
     */
    private var getWorkflowRetryCount = 0
    /**
     * Counts repeated start-workflow attempts and is checked against MAX_RETRY_COUNT.
     */
    private var startWorkFlowRetryCount = 0

    /**
     * The default replay is zero, so only collectors that are active at the moment of emit receive
     * a state.
     */
    private val _questionSubmitState = MutableSharedFlow<QuestionSubmitState>()
    val questionSubmitState: SharedFlow<QuestionSubmitState> = _questionSubmitState

    /**
     * Stays -1 until a wait time fetch succeeds. A failed fetch leaves the last value in place.
     */
    private val _questionWaitTime = MutableStateFlow<Long>(-1)
    val questionWaitTime: StateFlow<Long> = _questionWaitTime

    var formattedQuestionWaitTime: String? = null

    /**
     * The caller guarantees filePath is non-blank, because initiateQuestionSubmit only routes here
     * in that case, so the !! holds on that path.
     */
    private fun uploadAttachment(tutorQuestionRequestData: TutorQuestionRequestData) {
        viewModelScope.launch {
            when (val uploadImageResult = uploadAttachmentUseCase(tutorQuestionRequestData.filePath!!, tutorQuestionRequestData.isInline)) {
                is Result.Error -> {
                    _questionSubmitState.emit(QuestionSubmitState.ImageUploadError)
                }
                is Result.Success -> {
                    // The cast is nullable, so a success without data leaves attachmentId null,
                    // and the question is still created.
                    val imageData = uploadImageResult.data as TutorQuestionImageAttachment?
                    tutorQuestionRequestData.attachmentId = imageData?.attachmentId
                    tutorQuestionRequestData.makeAttachmentInlineInQuestion()
                    createBasicQuestionWithTags(tutorQuestionRequestData)
                }
            }
        }
    }

    /**
     * Login is checked again after creation. A user who is no longer logged in gets
     * NeedToLoginState, and the workflow is not started.
     */
    private fun createBasicQuestionWithTags(tutorQuestionRequestData: TutorQuestionRequestData) {
        viewModelScope.launch {
            when (val createBasicQuestionResponse = createBasicQuestionUseCase(tutorQuestionRequestData)) {
                is Result.Error -> {
                    _questionSubmitState.emit(QuestionSubmitState.QuestionSubmitError)
                }
                is Result.Success -> {
                    if (getUserInformationUseCase()!!.isLoggedIn) {
                        latestAskedTutorQuestionData?.tag = (createBasicQuestionResponse.data as TutorQuestionCreated).questionId
                        // shouldRetry is left at its default of false here, so a start failure
                        // emits StartQuestionWorkflowErrorState after a single attempt.
                        startQuestionWorkflow((createBasicQuestionResponse.data as TutorQuestionCreated).questionId)
                    } else {
                        _questionSubmitState.emit(QuestionSubmitState.NeedToLoginState)
                    }
                }
            }
        }
    }

    /**
     * Each failure logs an analytics event before any retry. With shouldRetry and MAX_RETRY_COUNT
     * of 3, the counter goes 0→1→2→3, which gives four attempts and then the error state.
     */
    private fun startQuestionWorkflow(questionId: Long, shouldRetry: Boolean = false) {
        viewModelScope.launch {
            when (startQuestionWorkflowUseCase(questionId)) {
                is Result.Success -> {
                    // The state query after a successful start gets the full retry budget, so its
                    // counter is reset here.
                    getWorkflowRetryCount = 0
                    getQuestionWorkflowState(questionId, true)
                }
                is Result.Error -> {
                    onStartQuestionFailed()
                    if (shouldRetry && startWorkFlowRetryCount < MAX_RETRY_COUNT){
                        startWorkFlowRetryCount++
                        startQuestionWorkflow(questionId, shouldRetry)
                    } else {
                        _questionSubmitState.emit(QuestionSubmitState.StartQuestionWorkflowErrorState)
                    }
                }
            }
        }
    }

    /**
     * Retries follow the same arithmetic as startQuestionWorkflow: up to four attempts, each
     * failure logged, then GetQuestionWorkflowErrorState.
     */
    private fun getQuestionWorkflowState(questionId: Long, shouldRetry: Boolean = false) {
        viewModelScope.launch {
            when (val response = getQuestionWorkflowStateUseCase(questionId)) {
                is Result.Success -> {
                    // Only the exact policy-quiz string diverts to the quiz dialog. Any other
                    // state value goes on to the wait time fetch and the payment decision.
                    if (response.data == FLOW_TYPE_WAIT_FOR_POLICY) {
                        _questionSubmitState.emit(QuestionSubmitState.ShowPrivacyQuizDialogState)
                    } else {
                        // Both calls launch their own coroutines, so the wait time and the payment
                        // outcome can arrive in either order.
                        fetchQuestionWaitTime(questionId)
                        processQuestionPayment(questionId)
                    }
                }
                is Result.Error -> {
                    onGetQuestionWorkflowStateFailed()
                    if (shouldRetry && getWorkflowRetryCount < MAX_RETRY_COUNT){
                        getWorkflowRetryCount++
                        getQuestionWorkflowState(questionId, shouldRetry)
                    } else {
                        _questionSubmitState.emit(QuestionSubmitState.GetQuestionWorkflowErrorState)
                    }
                }
            }
        }
    }

    /**
     * Errors are deliberately ignored, so the UI keeps showing the previous wait time, or -1 if no
     * fetch has succeeded yet.
     */
    private fun fetchQuestionWaitTime(questionId: Long) {
        viewModelScope.launch {
            val response = fetchQuestionWaitTimeUseCase(questionId)
            when (response) {
                is Result.Error -> { }
                is Result.Success -> {
                    _questionWaitTime.value = response.data as Long
                }
            }
        }
    }

    /**
     * With remaining questions, the user pays with a valid card, or is asked for SMS verification
     * if there is no valid card. With none left, a non-premier user is asked to upgrade and a
     * premier user to pay à la carte. For example, 0 remaining and premier = true leads to
     * NeedToPayAlaCarte. A negative count is treated like zero.
     */
    fun processQuestionPayment(questionId: Long) {
        viewModelScope.launch {
            if (getUserInformationUseCase()!!.tutorQuestionsRemaining > 0) {
                if (!getUserInformationUseCase()!!.hasValidCreditCard()) {
                    _questionSubmitState.emit(QuestionSubmitState.NeedToVerifyWithSMS)
                } else {
                    payForQAUsingTutorQuestion(questionId)
                }
            } else if (!getUserInformationUseCase()!!.premier) {
                _questionSubmitState.emit(QuestionSubmitState.NeedToUpgradeToPremier)
            } else {
                _questionSubmitState.emit(QuestionSubmitState.NeedToPayAlaCarte)
            }
        }
    }

    /**
     * On success, the follow-up work runs in a separate coroutine, so QuestionSubmitSuccess can be
     * emitted before that work finishes.
     */
    private fun payForQAUsingTutorQuestion(questionId: Long) {
        viewModelScope.launch {
            val paymentResponse = payForQAUsingTutorQuestionUseCase(questionId)
            when (paymentResponse) {
                is Result.Error -> {
                    _questionSubmitState.emit(QuestionSubmitState.QuestionPaymentError)
                }
                is Result.Success -> {
                    onQuestionPaymentSuccess(questionId)
                    _questionSubmitState.emit(QuestionSubmitState.QuestionSubmitSuccess)
                }
            }
        }
    }

    /**
     * These calls run in sequence inside one coroutine. The card and last-viewed updates happen
     * before the asked-questions sync and the user information refresh, and both analytics events
     * are sent last.
     */
    private fun onQuestionPaymentSuccess(questionId: Long) {
        viewModelScope.launch {
            CurrentUser.get().confirmCreditCard()
            CurrentUser.get().refreshTimeLastViewed(questionId)
            syncUserAskedQuestions()
            getUserInformationUseCase(true)
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Payment Successful", "Page", "TagQAFragment")
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Student Question Deposited", "Mode", "Tutor Question")
        }
    }

    //region MyApplication.getAnalyticsTracker()
    private fun onStartQuestionFailed() {
        // This is logged once per failed attempt, so retries add one event each.
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Start Question Workflow Failed")
    }

    private fun onGetQuestionWorkflowStateFailed() {
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Get Question Workflow Failed")
    }
    //endregion

    fun initiateQuestionSubmit(tutorQuestionRequestData: TutorQuestionRequestData) {
        // The login check comes first, so a logged-out user never uploads or creates anything. A
        // null or blank filePath skips the upload entirely.
        viewModelScope.launch {
            if (!getUserInformationUseCase()!!.isLoggedIn) {
                _questionSubmitState.emit(QuestionSubmitState.NeedToLoginState)
            } else if (tutorQuestionRequestData.filePath.isNullOrBlank()) {
                _questionSubmitState.emit(QuestionSubmitState.SubmitQuestionInProgress)
                createBasicQuestionWithTags(tutorQuestionRequestData)
            } else {
                _questionSubmitState.emit(QuestionSubmitState.ImageUploadInProgress)
                uploadAttachment(tutorQuestionRequestData)
            }
        }
    }

    /**
     * This lets the UI push a generic error through the same stream its collectors already
     * observe.
     */
    fun unknownErrorEncountered() {
        viewModelScope.launch {
            _questionSubmitState.emit(QuestionSubmitState.UnknownError)
        }
    }

    /**
     * Asks again for the workflow state of the stored question id. It emits no state and does
     * nothing when no id has been stored.
     */
    fun refreshQuestionWorkFlowState() {
        viewModelScope.launch {
            latestAskedTutorQuestionData?.tag?.let { getQuestionWorkflowStateUseCase(it) }
        }
    }

    /**
     * The states fall into three groups: progress markers, final outcomes, and prompts for a user
     * action such as login, upgrade, SMS verification or the privacy quiz.
     */
    sealed interface QuestionSubmitState {
        object Initial : QuestionSubmitState
        object ImageUploadInProgress : QuestionSubmitState
        object SubmitQuestionInProgress : QuestionSubmitState
        object ImageUploadError : QuestionSubmitState
        object QuestionSubmitSuccess : QuestionSubmitState
        object NeedToVerifyWithSMS : QuestionSubmitState
        object NeedToUpgradeToPremier : QuestionSubmitState
        object NeedToPayAlaCarte : QuestionSubmitState
        object QuestionSubmitError : QuestionSubmitState
        object QuestionPaymentError : QuestionSubmitState
        object StartQuestionWorkflowErrorState : QuestionSubmitState
        object GetQuestionWorkflowErrorState : QuestionSubmitState
        object ShowPrivacyQuizDialogState : QuestionSubmitState
        object NeedToLoginState : QuestionSubmitState
        object UnknownError : QuestionSubmitState
    }

    companion object {
        /**
         * This bounds the retries for both the start and state-query steps, and only when their
         * shouldRetry is true.
         */
        private const val MAX_RETRY_COUNT = 3
        /**
         * This is compared for equality with the workflow state returned by
         * getQuestionWorkflowStateUseCase.
         */
        private const val FLOW_TYPE_WAIT_FOR_POLICY = "WAIT_FOR_POLICY_QUIZ"
    }
}
