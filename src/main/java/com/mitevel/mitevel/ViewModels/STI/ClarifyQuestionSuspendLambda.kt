/*
 * Runs the ask-for-clarity flow on an answer as a suspend lambda that takes a coroutine scope. It
 * reports progress through the view model's clarifyStatus. It first sends a
 * "user_clarification_requested" action and stops on failure. It then builds a comment thread,
 * adds it to the session, posts it to the server, and records an AskForClarityDO for the answer in
 * Realm. Only a successful comment post yields STATE_SUCCESS and the analytics event. Because it
 * uses LiveData.setValue, it must run on the main thread.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.QACommentResponse
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionRequestBody
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO
import app.dispatch2.RealmManager
import kotlinx.coroutines.CoroutineScope

/**
 * finalQuestionId is used only for the clarification request, while questionId keys the local
 * thread, the comment post and analytics.
 */
internal class ClarifyQuestionSuspendLambda(
    private val viewModel: AnswerFeedbackViewModel,
    private val finalQuestionId: Long?,
    private val answerThreadId: Long,
    private val userSentMessage: String,
    private val questionId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.clarifyStatus.setValue(viewModel.STATE_LOADING)
            val body = ClarifyOrResolveQuestionRequestBody()
            body.action = "user_clarification_requested"
            val service = RestClient.getInstance().getQAServiceKotlin()
            // If finalQuestionId is null, the !! throws, and the outer catch turns that into
            // STATE_ERROR.
            val clarifyResponse = service.requestClarification(
                finalQuestionId!!,
                answerThreadId,
                body
            )
            // A failed clarification request returns before anything is added locally, posted or
            // stored.
            if (clarifyResponse == null || !clarifyResponse.isSuccessful) {
                viewModel.clarifyStatus.setValue(viewModel.STATE_ERROR)
                return
            }

            // Add the comment locally before posting it
            val commentThread = QAThread()
            val now = System.currentTimeMillis()
            // The current time in milliseconds serves as the thread id for this local copy until
            // the server assigns its own.
            commentThread.setThreadId(now)
            commentThread.displayText = userSentMessage
            commentThread.type = "comment"
            commentThread.userId = AppSession.getUserSession().getUserId()
            val userThread = QAThreadUser()
            userThread.profilePictureUrl =
                AppSession.getUserSession().getProfilePhoto()
            userThread.username = AppSession.getUserSession().getUsername()
            commentThread.setUser(userThread)
            // The comment enters the session before the network post, so the session holds it
            // without waiting for the server.
            AppSession.addChildThread(
                questionId,
                answerThreadId,
                commentThread
            )
            val commentResponse = RestClient.getInstance().getQAServiceKotlin().postComment(
                questionId,
                answerThreadId,
                commentThread.displayText
            )

            // Remember locally that clarity was asked for on this answer
            val realmStore = RealmManager.getInstance().questionStore!!
            val realm = realmStore.realm
            try {
                // The existence check keeps at most one clarity record per answerThreadId.
                // RateAnswerSuspendLambda later reads this record to decide whether to resolve the
                // question.
                if (!realmStore.hasClarityRequest(answerThreadId)) {
                    realm.beginTransaction()
                    val request = AskForClarityDO()
                    request.setContentId(answerThreadId)
                    realm.copyToRealm(request)
                    realm.commitTransaction()
                }
            }
            catch (e: Exception) {
                // A Realm failure is swallowed after cancelling, so the reported status still
                // depends only on the comment response.
                realm.cancelTransaction()
            }

            // The Realm record is written whether or not the comment post succeeded, but only a
            // successful post reports success.
            if (commentResponse != null && commentResponse.isSuccessful) {
                val commentBody: QACommentResponse? = commentResponse.body()
                commentBody?.getCommentThread()?.displayText
                viewModel.clarifyStatus.setValue(viewModel.STATE_SUCCESS)
                val eventProperties: MutableMap<String, Any?> =
                    HashMap()
                eventProperties.put("Question Id", questionId.toString())
                eventProperties.put("content_id", answerThreadId.toString())
                eventProperties.put(
                    "questionCategoryId",
                    viewModel.questionCategoryId.toString()
                )
                // The category name may be null here, and it goes into the event as null.
                eventProperties.put(
                    "questionCategoryName",
                    viewModel.questionCategoryName
                )
                eventProperties.put("Question Type", "UQ-Non ATD")
                eventProperties.put("Clarification Requested", "true")
                MyApplication.analyticsManager!!.logEvent("Question Commented", eventProperties)
                return
            }
            // Reached when the clarification succeeded but the comment post failed or returned
            // null.
            viewModel.clarifyStatus.setValue(viewModel.STATE_ERROR)
        }
        catch (e: Exception) {
            // Network errors and the !! checks above all end here as STATE_ERROR.
            viewModel.clarifyStatus.setValue(viewModel.STATE_ERROR)
        }
    }
}
