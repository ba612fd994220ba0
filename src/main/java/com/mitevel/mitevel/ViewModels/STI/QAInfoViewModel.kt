/*
 * Runs the network flows for one question's answer threads: a clarification request started
 * automatically or by the user's message, and a rating that sends like or dislike, then reasons
 * and a comment, then a resolve step. It also loads workflow states for one or several questions.
 * Each rating or clarification flow runs in viewModelScope and posts LOADING_IN_PROGRESS, then
 * LOADING_COMPLETE or LOADING_ERROR, to its own LiveData. The clarification flows store a
 * per-thread flag through qadbManager. The rating flow reads that flag to decide whether to send
 * the resolve call, so a clarification must succeed before the rating for the resolve to happen.
 * Workflow lookups go through the injected use cases and publish sealed state objects.
 */
package com.mitevel.mitevel.ViewModels.STI

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.API.Models.QA.QACommentResponse
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionRequestBody
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionResponse
import com.mitevel.mitevel.API.Models.QA.STI.RatingReasonsCommentsRequestBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase
import com.mitevel.mitevel.UseCase.QA.GetWorkflowStatesForMultipleQuestionsUseCase
import app.config2.QaUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Both use cases are used only by the workflow-state methods; the clarification and rating flows
 * get their services from RestClient directly.
 */
class QAInfoViewModel @Inject constructor(
        private val getQuestionWorkflowStateUseCase: GetQuestionWorkflowStateUseCase,
        private val getWorkflowStatesForMultipleQuestionsUseCase: GetWorkflowStatesForMultipleQuestionsUseCase) : ViewModel() {

    /**
     * The Int codes are shared across LiveData: 0 to 3 are posted to the three flow-state
     * LiveData, and 4 to 6 only to ratingStatusLiveData.
     */
    val LOADING_NOT_STARTED = 0
    val LOADING_IN_PROGRESS = 1
    val LOADING_COMPLETE = 2
    val LOADING_ERROR = 3
    val RATED_POSITIVE = 4
    val RATED_NEGATIVE = 5
    val RATING_RESET = 6

    /**
     * Posted only by startUserInitiatedClarityRequest, processResults and
     * handleUserSubmittedClarificationCallsError.
     */
    var userClarificationStateLiveData = MutableLiveData<Int>()
    /**
     * Carries the progress of submitRatingAndCloseTheInteraction; handleCloseInteractionCallsError
     * posts LOADING_ERROR here.
     */
    var closeStudentTutorInteractionStateLiveData = MutableLiveData<Int>()
    /**
     * Posted only when isRatingModule is true, as (LOADING_COMPLETE, isRatingPositive) after a
     * rating flow succeeds.
     */
    var returnToRatingModel = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * Gets RATED_POSITIVE or RATED_NEGATIVE after a successful rating flow, and RATING_RESET
     * whenever that flow fails.
     */
    var ratingStatusLiveData = MutableLiveData<Int>()
    var autoClarificationStateLiveData = MutableLiveData<Int>()
    var isRatingModule = false
    var lastSeenLifeCycleState: String = ""

    var croppedImagePath : String? = null
    var atdDocInfo : ATDDocInfo? = null
    var existingAttachmentList : List<QAAttachment> = ArrayList()
    var isQuestionResubmitSuccess : Boolean? =null
    /**
     * The -1 defaults act as "unset": startUserInitiatedClarityRequest checks questionId against
     * -1L before falling back to its argument.
     */
    var categoryId : Long? = -1
    var questionId : Long? = -1
    var questionThreadId : Long? = null
    var questionText : String? = null
    var questionCategoryName : String? = null
    var questionCategoryId : Long = -1
    var questionStatus : String? = null

    /**
     * Sends the clarification action for the stored questionId and answerThreadId, then marks the
     * thread as having asked for clarity. Progress goes to autoClarificationStateLiveData.
     */
    fun automaticallyStartClarificationFLow(answerThreadId : Long){
        // The handler only sees exceptions that escape the catch block below; both paths end in
        // the same LOADING_ERROR post.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            Log.d("COROUTINE_RESPONSE", "Error in auto clarification exception handler")
            handleAutoClarificationCallsError()
        }
        viewModelScope.launch(coroutineExceptionHandler){
            try{

                // postValue is used, and values posted in quick succession can be merged, so an
                // observer may see only the last of IN_PROGRESS and COMPLETE.
                autoClarificationStateLiveData.postValue(LOADING_IN_PROGRESS)
                val clarificationRequestBody = ClarifyOrResolveQuestionRequestBody()
                clarificationRequestBody.action = "user_clarification_requested"
                val qaServiceKotlin : QAServiceKotlin = RestClient.get().qaServiceKotlin

                // A null questionId throws here and ends in the catch block. A value of -1 is not
                // null and is sent as-is.
                val terminalResult: Response<ClarifyOrResolveQuestionResponse> = qaServiceKotlin.requestClarification(questionId!!, answerThreadId, clarificationRequestBody)

                // The flag is recorded only once the call succeeds.
                // submitRatingAndCloseTheInteraction reads it later to decide whether to send the
                // resolve step.
                if(terminalResult != null && terminalResult.isSuccessful){
                    DatabaseManager.get().qadbManager.setHasAskedForClarity(answerThreadId)
                    autoClarificationStateLiveData.postValue(LOADING_COMPLETE)
                } else {
                    handleAutoClarificationCallsError()
                }
            }catch (e: Exception){
                Log.d("COROUTINE_RESPONSE", "Error in auto clarification exception block")
                handleAutoClarificationCallsError()

            }
        }
    }

    /**
     * Sends the clarification action, then posts the user's message as a comment on the answer
     * thread. It sets the clarity flag, publishes LOADING_COMPLETE through processResults and
     * records an analytics event.
     */
    fun startUserInitiatedClarityRequest(userSentMessage: String, answerThreadId: Long, questionId: Long) {

        // The stored question id is used unless it is still unset (-1)
        val questionIdToUse = if (this.questionId == -1L) questionId else this.questionId

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            Log.d("COROUTINE_RESPONSE", "Caught an error in the coroutine exception handler")
            handleUserSubmittedClarificationCallsError()
        }
        viewModelScope.launch(coroutineExceptionHandler){

            try {

                userClarificationStateLiveData.postValue(LOADING_IN_PROGRESS)

                val clarificationRequestBody = ClarifyOrResolveQuestionRequestBody()
                clarificationRequestBody.action = "user_clarification_requested"

                val qaServiceKotlin : QAServiceKotlin = RestClient.get().qaServiceKotlin

                // Only this call uses questionIdToUse; the local comment, postComment and
                // analytics below use the questionId parameter.
                val terminalResult: Response<ClarifyOrResolveQuestionResponse> = qaServiceKotlin.requestClarification(questionIdToUse!!, answerThreadId, clarificationRequestBody)

                if(terminalResult == null || !terminalResult.isSuccessful){
                    Log.d("COROUTINE_RESPONSE", "Request clarification call failed")
                    handleUserSubmittedClarificationCallsError()
                    return@launch
                }

                //add the comment to the thread
                val threadComment = QAThread()
                // The current time in milliseconds serves as a thread id for the locally built
                // comment, before the server assigns anything.
                threadComment.setThreadId(System.currentTimeMillis())
                threadComment.displayText = userSentMessage
                threadComment.type = "comment"
                threadComment.userId = CurrentUser.get().getUserInformation().userId
                val commentUser = QAThreadUser()
                commentUser.profilePictureUrl = CurrentUser.get().getUserInformation().profilePhoto
                commentUser.username = CurrentUser.get().getUserInformation().username
                threadComment.setUser(commentUser)
                // The comment is handed to CurrentUser before postComment runs, so this happens
                // whatever the server later answers.
                CurrentUser.get().addComment(questionId, answerThreadId, threadComment)

                val result : Response<QACommentResponse> = qaServiceKotlin.postComment(questionId, answerThreadId, threadComment.displayText)

                // The flag is set once postComment returns, before its success is checked. A
                // failed comment post after a successful clarification request still marks the
                // thread.
                DatabaseManager.get().qadbManager.setHasAskedForClarity(answerThreadId)

                if(result == null || !result.isSuccessful){
                    Log.d("COROUTINE_RESPONSE", "Post comment call failed")
                    handleUserSubmittedClarificationCallsError()
                    return@launch
                }

                // processResults posts LOADING_COMPLETE even when the body is null.
                processResults(result.body())

                // The map allows null values because questionCategoryName may be null.
                val contextParams = HashMap<String, String?>()
                contextParams["Question Id"] = questionId.toString()
                contextParams["content_id"] = answerThreadId.toString()
                contextParams["questionCategoryId"] = questionCategoryId.toString()
                contextParams["questionCategoryName"] = questionCategoryName
                contextParams["Question Type"] = "UQ-Non ATD"
                contextParams["Clarification Requested"] = "true"

                // Tracking runs after COMPLETE was posted; if it throws, the catch block posts
                // LOADING_ERROR afterwards.
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Question Commented", contextParams)

            } catch (e: Exception){
                Log.d("COROUTINE_RESPONSE", "Caught an error in the exception block")
                handleUserSubmittedClarificationCallsError()
            }
        }

    }

    /**
     * Chains three calls in order: rateAnswer, then addReasonsAndCommentsToRating, then
     * resolveQuestion only if the thread has the clarity flag. The first failure stops the chain
     * and calls handleCloseInteractionCallsError. On success, both branches post the same signals
     * in the same order.
     */
    fun submitRatingAndCloseTheInteraction(reasonIds: List<Int>, comment: String, isRatingPositive: Boolean, answerThreadId: Long, questionId: Long, source: String?) {

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->

            Log.d("COROUTINE_RESPONSE", "Caught an error in the coroutine exception handler")
            handleCloseInteractionCallsError()
        }
        viewModelScope.launch(coroutineExceptionHandler){

            try {

                closeStudentTutorInteractionStateLiveData.postValue(LOADING_IN_PROGRESS)

                // Declared var so the same variable holds the second call's response.
                var result: Response<Void> = rateAnswer(isRatingPositive, answerThreadId)

                if(result == null || !result.isSuccessful){

                    Log.d("COROUTINE_RESPONSE", "Rate answer call failed")
                    handleCloseInteractionCallsError()

                    return@launch
                }

                result = addReasonsAndCommentsToRating(reasonIds, comment, answerThreadId)

                if(result == null || !result.isSuccessful){

                    Log.d("COROUTINE_RESPONSE", "add reasons to answer call failed")
                    handleCloseInteractionCallsError()

                    return@launch
                }

                // Without the flag, the flow finishes after the rating calls, with no resolve
                // request.
                if (!DatabaseManager.get().qadbManager.hasAskedForClarity(answerThreadId)) {
                    closeStudentTutorInteractionStateLiveData.postValue(LOADING_COMPLETE)

                    notifyRatingObservers(isRatingPositive)
                    trackAnswerRated(isRatingPositive, reasonIds, source, questionId)

                    if(isRatingModule) {
                        returnToRatingModel.postValue(Pair(LOADING_COMPLETE, isRatingPositive))
                    }

                    Log.d("COROUTINE_RESPONSE", "User has not asked for clarity, so we are not resolving this question")

                    return@launch
                }

                val clarificationRequestBody = ClarifyOrResolveQuestionRequestBody()
                clarificationRequestBody.action = "user_clarification_resolved"
                val qaServiceKotlin : QAServiceKotlin = RestClient.get().qaServiceKotlin

                // Uses the questionId parameter, not the stored field.
                val terminalResult: Response<ClarifyOrResolveQuestionResponse> = qaServiceKotlin.resolveQuestion(questionId, answerThreadId, clarificationRequestBody)

                if(terminalResult == null || !terminalResult.isSuccessful){
                    Log.d("COROUTINE_RESPONSE", "Resolve question called failed")
                    handleCloseInteractionCallsError()
                    return@launch
                }

                // Order on success: close state COMPLETE, then the rating status, then analytics,
                // then returnToRatingModel if needed.
                closeStudentTutorInteractionStateLiveData.postValue(LOADING_COMPLETE)

                notifyRatingObservers(isRatingPositive)

                trackAnswerRated(isRatingPositive, reasonIds, source, questionId)
                if(isRatingModule) {
                    returnToRatingModel.postValue(Pair(LOADING_COMPLETE, isRatingPositive))
                }

            } catch (e : Exception){

                e.printStackTrace()

                Log.d("COROUTINE_RESPONSE", "Caught an error in the exception block")
                handleCloseInteractionCallsError()
            }

        }

    }

    private fun notifyRatingObservers(isRatingPositive: Boolean){
        if(isRatingPositive) {
            ratingStatusLiveData.postValue(RATED_POSITIVE)
        } else {
            ratingStatusLiveData.postValue(RATED_NEGATIVE)
        }
    }

    /**
     * Sends "Answer Rated" with helpful or unhelpful and the question id. The source key is left
     * out when source is null. keywords is the list's toString: two ids mapped to A and B give
     * "[A, B]", and a reason with no text shows as "null".
     */
    private fun trackAnswerRated(isPositiveRating: Boolean, reasonsList: List<Int>, source: String?, contentId : Long) {
        val contextParams = HashMap<String, String>()
        contextParams["rating"] = if (isPositiveRating) "helpful" else "unhelpful"
        if (source != null) {
            contextParams["source"] = source
        }
        contextParams["questionID"] = contentId.toString()

        val ratingReasons = ArrayList<String?>()
        for (reason in reasonsList) {
            val apiRatingReason = QaUtils.getReasonText(reason)
            ratingReasons.add(apiRatingReason)
        }
        contextParams["keywords"] = ratingReasons.toString()

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Answer Rated", contextParams)
    }

    /**
     * Both calls target the "answers" content type with the thread id; the boolean alone picks
     * like or dislike.
     */
    suspend private fun rateAnswer(isRatingPositive: Boolean, answerThreadId: Long): Response<Void> {

        val ratingServiceKotlin = RestClient.get().ratingServiceKotlin

        return if(isRatingPositive) ratingServiceKotlin.likeContent("answers", answerThreadId)
        else ratingServiceKotlin.dislikeContent("answers", answerThreadId)

    }

    /**
     * Unlike trackAnswerRated, reason texts that are null or blank are skipped. An empty or fully
     * unknown reasonsList still sends the request with the comment and no reasons.
     */
    suspend private fun addReasonsAndCommentsToRating(reasonsList: List<Int>, comment: String, answerThreadId: Long): Response<Void>{

        val requestBody = RatingReasonsCommentsRequestBody()
        requestBody.comment = comment
        for (reason in reasonsList) {
            val apiRatingReason = QaUtils.getReasonText(reason)
            if (apiRatingReason != null && !apiRatingReason.isBlank()) {
                val reasonInfo = RatingReasonsCommentsRequestBody.Reason()
                reasonInfo.mainReason = apiRatingReason
                requestBody.reasons.add(reasonInfo)
            }
        }

        val ratingServiceKotlin = RestClient.get().ratingServiceKotlin

        return ratingServiceKotlin.addReasonsAndCommentsToRating("answers", answerThreadId, requestBody)
    }

    /**
     * Reads the returned comment text null-safely for the log only; nothing from the response is
     * stored.
     */
    private fun processResults(qaCommentResponse: QACommentResponse?){
        val comment = qaCommentResponse?.getCommentThread()?.displayText

        Log.d("COROUTINE_RESPONSE", "Response is something like this: " + comment)
        //now Show the comment on the UI
        userClarificationStateLiveData.postValue(LOADING_COMPLETE)

    }

    /**
     * Public only so tests can call it; it posts the error code for the user-initiated
     * clarification flow.
     */
    @VisibleForTesting
    fun handleUserSubmittedClarificationCallsError() {
        userClarificationStateLiveData.postValue(LOADING_ERROR)
    }

    /**
     * Public for tests; it posts the error code for the automatic clarification flow.
     */
    @VisibleForTesting
    fun handleAutoClarificationCallsError() {
        autoClarificationStateLiveData.postValue(LOADING_ERROR)
    }

    /**
     * A failed close flow also posts RATING_RESET, so rating observers get a reset signal along
     * with the error.
     */
    @VisibleForTesting
    fun handleCloseInteractionCallsError(){
        closeStudentTutorInteractionStateLiveData.postValue(LOADING_ERROR)
        ratingStatusLiveData.postValue(RATING_RESET)
    }

    // region QA Workflow
    sealed class QuestionWorkflowRequestState {
        object Loading : QuestionWorkflowRequestState()

        /**
         * Besides the workflow state string, Loaded carries the request's own arguments back, so
         * observers get them with the result.
         */
        data class Loaded(
                var state: String,
                var questionId: Long,
                var source: String?,
                var extractedQuestionOccurrenceId: Long?
        ) : QuestionWorkflowRequestState()

        object Error : QuestionWorkflowRequestState()
    }

    /**
     * Kept private and mutable; the public property is the same object cast to LiveData, so
     * callers can only observe it.
     */
    private val _questionWorkflowRequestState = MutableLiveData<QuestionWorkflowRequestState>()
    val questionWorkflowRequestStateLiveData = _questionWorkflowRequestState as LiveData<QuestionWorkflowRequestState>


    /**
     * Publishes Loading, then Loaded or Error. value is set directly because viewModelScope runs
     * on the main dispatcher. A Success result's data is asserted non-null.
     */
    fun getWorkflowStateForQuestion(questionId: Long, source: String? = null, extractedQuestionOccurrenceId: Long? = null) {
        viewModelScope.launch {
            _questionWorkflowRequestState.value = QuestionWorkflowRequestState.Loading

            val questionWorkflowStateDataResult = getQuestionWorkflowStateUseCase.invoke(questionId)

            when (questionWorkflowStateDataResult) {
                is Result.Success -> _questionWorkflowRequestState.value = QuestionWorkflowRequestState.Loaded(questionWorkflowStateDataResult.data!!, questionId, source, extractedQuestionOccurrenceId)
                is Result.Error -> _questionWorkflowRequestState.value = QuestionWorkflowRequestState.Error
            }
        }
    }

    /**
     * States of the batch workflow lookup published by getWorkflowStateForMultipleQuestions.
     */
    sealed class MultipleQuestionsWorkflowRequestState() {
        object Loading : MultipleQuestionsWorkflowRequestState()

        /**
         * States are keyed by String. isRefresh and dqObjects are passed through unchanged from
         * the request, as they are in Error.
         */
        data class Loaded(
            var questionWorkflowStates: Map<String, QuestionWorkflowState>,
            var isRefresh: Boolean,
            var dqObjects: List<QuestionObject>
            ) : MultipleQuestionsWorkflowRequestState()

        data class Error(
            var isRefresh: Boolean,
            var dqObjects: List<QuestionObject>
        ) : MultipleQuestionsWorkflowRequestState()
    }

    private val _multipleQuestionsWorkflowRequestState = MutableLiveData<MultipleQuestionsWorkflowRequestState>()
    val multipleQuestionsWorkflowRequestStateLiveData = _multipleQuestionsWorkflowRequestState as LiveData<MultipleQuestionsWorkflowRequestState>

    /**
     * Publishes Loading, then either Loaded with the use case's map or Error. Both carry isRefresh
     * and dqObjects so the observer can tell a refresh from a first load.
     */
    fun getWorkflowStateForMultipleQuestions(questionIdList: List<Long>, dqObjects: List<QuestionObject>, isRefresh: Boolean) {
        viewModelScope.launch {
            _multipleQuestionsWorkflowRequestState.value = MultipleQuestionsWorkflowRequestState.Loading

            val multipleQuestionsStatesDataResult = getWorkflowStatesForMultipleQuestionsUseCase.invoke(questionIdList)

            when (multipleQuestionsStatesDataResult) {
                is Result.Success -> _multipleQuestionsWorkflowRequestState.value =
                    MultipleQuestionsWorkflowRequestState.Loaded(multipleQuestionsStatesDataResult.data!!, isRefresh, dqObjects)
                is Result.Error -> _multipleQuestionsWorkflowRequestState.value =
                    MultipleQuestionsWorkflowRequestState.Error(isRefresh, dqObjects)
            }
        }
    }
}
