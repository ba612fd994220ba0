/*
 * Unlocks a question through UserRepository and then records it with addUnlockQuestion and
 * useUnlock.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class UnlockQuestionUseCase @Inject constructor(
    val userRepository: UserRepository
){
    suspend operator fun invoke(questionId: Long): Result<Unit> {
        val unlockQuestionResult = runOnIOThread {
            userRepository.unlockQuestion(questionId)
        }
        // These follow-up calls run outside runOnIOThread, and only on Success.
        if (unlockQuestionResult is Result.Success) {
            userRepository.addUnlockQuestion(questionId)
            userRepository.useUnlock()
        }
        // The first unlock result is always returned unchanged.
        return unlockQuestionResult
    }
}
