/*
 * Rates an answer as a suspend lambda and reports through the view model's ratingStatus,
 * ratingIcon and ratingResult. It likes or dislikes the answer, then submits reasons and comment
 * through submitReasonsAndComments. If Realm holds a clarity request for the answer, it also
 * resolves the question with "user_clarification_resolved". A failure at any step calls
 * showRatingError and stops, and steps that already succeeded on the server stay applied. It uses
 * setValue, so it must run on the main thread.
 */
package com.mitevel.mitevel.ViewModels.STI

import android.util.Log
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionRequestBody
import app.dispatch2.RealmManager
import kotlinx.coroutines.CoroutineScope

internal class RateAnswerSuspendLambda(
    private val viewModel: AnswerFeedbackViewModel,
    private val isRatingPositive: Boolean,
    private val answerThreadId: Long,
    private val reasonIds: List<Int>,
    private val comment: String,
    private val questionId: Long,
    private val source: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.ratingStatus.setValue(viewModel.STATE_LOADING)
            // A positive rating calls likeContent and a negative one calls dislikeContent, both on
            // "answers" content.
            val rateResponse = if (isRatingPositive) {
                RestClient.getInstance().getRatingServiceKotlin()
                    .likeContent("answers", answerThreadId)
            } else {
                RestClient.getInstance().getRatingServiceKotlin()
                    .dislikeContent("answers", answerThreadId)
            }
            if (rateResponse == null || !rateResponse.isSuccessful) {
                viewModel.showRatingError()
                return
            }

            // This request is sent even when reasonIds is empty, with just the comment.
            val reasonsResponse = viewModel.submitReasonsAndComments(
                reasonIds,
                comment,
                answerThreadId
            )
            if (reasonsResponse == null || !reasonsResponse.isSuccessful) {
                viewModel.showRatingError()
                return
            }

            // The record is written by ClarifyQuestionSuspendLambda. Without it, the rating
            // finishes as a success here and no resolve call is made.
            if (!RealmManager.getInstance().questionStore!!.hasClarityRequest(answerThreadId)) {
                viewModel.ratingStatus.setValue(viewModel.STATE_SUCCESS)
                viewModel.ratingIcon.setValue(if (isRatingPositive) viewModel.RATING_POSITIVE else viewModel.RATING_NEGATIVE)
                viewModel.trackAnswerRated(
                    isRatingPositive,
                    reasonIds,
                    source,
                    questionId
                )
                // The ratingResult depends on the in-memory flag, not on the Realm record.
                if (viewModel.clarityRequested) {
                    viewModel.ratingResult.setValue(
                        Pair(viewModel.STATE_SUCCESS, isRatingPositive)
                    )
                }
                Log.d(
                    "COROUTINE_RESPONSE",
                    "User has not asked for clarity, so we are not resolving this question"
                )
                return
            }

            // Reached only when clarity was asked for earlier on this answer, so this request
            // closes that clarification.
            val body = ClarifyOrResolveQuestionRequestBody()
            body.action = "user_clarification_resolved"
            val resolveResponse = RestClient.getInstance().getQAServiceKotlin().resolveQuestion(
                questionId,
                answerThreadId,
                body
            )

            // The success signals and analytics match the no-clarity path above.
            if (resolveResponse != null && resolveResponse.isSuccessful) {
                viewModel.ratingStatus.setValue(viewModel.STATE_SUCCESS)
                viewModel.ratingIcon.setValue(if (isRatingPositive) viewModel.RATING_POSITIVE else viewModel.RATING_NEGATIVE)
                viewModel.trackAnswerRated(
                    isRatingPositive,
                    reasonIds,
                    source,
                    questionId
                )
                if (viewModel.clarityRequested) {
                    viewModel.ratingResult.setValue(
                        Pair(viewModel.STATE_SUCCESS, isRatingPositive)
                    )
                }
                return
            }
            // A failed resolve shows an error even though the rating and reasons were already
            // accepted.
            viewModel.showRatingError()
        }
        catch (e: Exception) {
            // This catch also covers the !! on questionStore and any exception from
            // trackAnswerRated.
            e.printStackTrace()
            viewModel.showRatingError()
        }
    }
}
