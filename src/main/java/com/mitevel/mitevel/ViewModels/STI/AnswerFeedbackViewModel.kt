/*
 * Holds the LiveData fields and the shared request and analytics helpers behind the answer-rating
 * and ask-for-clarity flows, which ClarifyQuestionSuspendLambda and RateAnswerSuspendLambda drive.
 * Those lambdas post the status constants below into clarifyStatus, ratingStatus, ratingIcon and
 * ratingResult, and the screen observes those fields. RateAnswerSuspendLambda calls
 * submitReasonsAndComments only after the like or dislike succeeds, and calls trackAnswerRated
 * only after the whole rating succeeds. It also reads clarityRequested, while
 * ClarifyQuestionSuspendLambda reads the category fields for its analytics event.
 */
package com.mitevel.mitevel.ViewModels.STI

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.STI.RatingReasonsCommentsRequestBody
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase
import com.mitevel.mitevel.UseCase.QA.GetWorkflowStatesForMultipleQuestionsUseCase
import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
import com.mitevel.mitevel.Models.Documents.QuestionObject
import retrofit2.Response
import app.config2.QaUtils

class AnswerFeedbackViewModel (val getQuestionWorkflowStateUseCase: GetQuestionWorkflowStateUseCase, val getWorkflowStatesForMultipleQuestionsUseCase: GetWorkflowStatesForMultipleQuestionsUseCase)
    : ViewModel() {

    // Status values posted to the LiveData fields below
    val STATE_LOADING = 1
    /**
     * These are instance values rather than constants, so the lambdas read them through the view
     * model. Codes 1 to 3 go to clarifyStatus and ratingStatus.
     */
    val STATE_SUCCESS = 2
    val STATE_ERROR = 3
    /**
     * Codes 4 to 6 are posted only to ratingIcon.
     */
    val RATING_POSITIVE = 4
    val RATING_NEGATIVE = 5
    val RATING_ERROR = 6

    /**
     * ClarifyQuestionSuspendLambda posts STATE_LOADING here, then either STATE_SUCCESS or
     * STATE_ERROR.
     */
    val clarifyStatus = MutableLiveData<Int?>()
    /**
     * Set by RateAnswerSuspendLambda, and set to STATE_ERROR through showRatingError.
     */
    val ratingStatus = MutableLiveData<Int>()
    /**
     * Receives (STATE_SUCCESS, isRatingPositive) only after a successful rating while
     * clarityRequested is true.
     */
    val ratingResult = MutableLiveData<Pair<Int,Boolean>?>()

    val ratingIcon = MutableLiveData<Int>()

    /** Outcome of the rating dialog's feedback submission and of its question resubmission. */
    val feedbackSubmitted = MutableLiveData<Boolean>()
    val questionResubmitted = MutableLiveData<Boolean>()

    val ratingLiveData = MutableLiveData<Int>()
    val clarifyState = MutableLiveData<StiEvent?>()

    val pendingReasons: MutableList<Int> = ArrayList()
    /**
     * In-memory flag, separate from the clarity record kept in Realm. RateAnswerSuspendLambda
     * checks it only to decide whether to post ratingResult.
     */
    var clarityRequested: Boolean = false

    // Read-only view of clarifyState
    val clarifyStateAlias: LiveData<StiEvent?>
        get() = clarifyState

    val resolveState = MutableLiveData<StiState?>()

    /** Asks the document screen to reload its questions; updatedQuestion carries one question to replace in place. */
    val refreshRequested = MutableLiveData<Unit>()
    val updatedQuestion = MutableLiveData<QuestionObject>()

    // Read-only view of resolveState
    val resolveStateAlias: LiveData<StiState?>
        get() = resolveState



    var lastQuestionId: Long? = -1L
        var lastAnswerThreadId: Long? = -1L

        var questionText: String? = null
    var answerText: String? = null
    var lastCommentId: Long? = null
        var lastSource: String? = null

    // ── Category info (used in analytics events) ──
    var questionCategoryId: Long = -1L
    var questionCategoryName: String? = null

    var workflowState: ATDDocInfo? = null

    /**
     * Submits individual reasons and a general comment for a rating.
     */
    internal suspend fun submitReasonsAndComments(
        reasonIds: List<Int>, comment: String?,
        answerThreadId: Long
    ): Response<*>? {
        val body: RatingReasonsCommentsRequestBody = RatingReasonsCommentsRequestBody()
        body.comment = comment

        for (reasonId in reasonIds) {
            val reasonText: String? = QaUtils.getReasonText(reasonId)
            // Reason ids with no text are dropped from the body. For example, ids [2, 7] where 7
            // has no text send one reason, and the comment is sent either way.
            if (reasonText == null || reasonText.isBlank()) {
                continue
            }
            val reason = RatingReasonsCommentsRequestBody.Reason()
            reason.mainReason = reasonText
            body.reasons.add(reason)
        }

        // The Response, which may be null, goes back to RateAnswerSuspendLambda, and that caller
        // treats null or an unsuccessful response as a rating error.
        return RestClient.getInstance().getRatingServiceKotlin()
            .addReasonsAndCommentsToRating("answers", answerThreadId, body)
    }

    /**
     * Sets both fields together, so the status and the icon both show the failure.
     */
    fun showRatingError() {
        ratingStatus.value = STATE_ERROR
        ratingIcon.value = RATING_ERROR
    }

    internal fun trackAnswerRated(isRatingPositive: Boolean, reasonIds: List<Int>, source: String?, questionId: Long) {
        val eventProperties: MutableMap<String, Any?> = HashMap()
        eventProperties["rating"] = if (isRatingPositive) "helpful" else "unhelpful"
        if (source != null) {
            eventProperties["source"] = source
        }
        eventProperties["questionID"] = questionId.toString()
        // Unlike submitReasonsAndComments, this does not filter out null texts, so the keywords
        // string can read like "[a, null]".
        val keywords = ArrayList<String?>()
        for (id in reasonIds) {
            keywords.add(QaUtils.getReasonText(id))
        }
        eventProperties["keywords"] = keywords.toString()
        // The !! throws if the manager is null. When called from RateAnswerSuspendLambda, that
        // exception lands in its catch and becomes a rating error.
        MyApplication.analyticsManager!!.logEvent("Answer Rated", eventProperties)
    }

}
