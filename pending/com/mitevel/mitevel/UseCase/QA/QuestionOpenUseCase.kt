package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Remote.UnlockQuestionCall
import com.mitevel.mitevel.Repositories.UserRepository
import app.dispatch2.RealmManager

/**
 * Opening a question sets its viewed mark and uses up one unlock, but only when the server accepts
 * the unlock.
 */
class QuestionOpenUseCase ( // SUMMARY: Handles opening an unopened question
    private val userRepository: UserRepository,
) {
    /**
     * Tries to unlock the question. If successful, marks the
     * question as viewed and decrements the number of unlocks.
     * Returns the Result of the unlock call.
     */
    suspend fun fetchQuestion(questionId: Long): Result<*> {
        val result = safeApiCall {
            unwrapResponse(
                UnlockQuestionCall(
                    userRepository.remoteDataSource,
                    questionId
                )
            )
        }

        // Local side effects run only on success, so a failed unlock leaves the viewed mark and
        // the unlock count unchanged.
        if (result is Result.Success) {
            RealmManager.getInstance().viewedItemStore.markViewed(questionId, "question")
            userRepository.decrementNumberOfUnlocks()
        }

        // The result is returned either way, so callers decide how to report a failed unlock.
        return result
    }
}
