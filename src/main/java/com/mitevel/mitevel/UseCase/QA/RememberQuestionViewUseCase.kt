/*
 * Forwards a question id to UserRepository.rememberQuestionView.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class RememberQuestionViewUseCase @Inject constructor(val userRepository: UserRepository) {
    /**
     * This invoke is not suspending and is not wrapped in runOnIOThread, so the repository call
     * runs on the caller's thread.
     */
    operator fun invoke(questionId: Long) = userRepository.rememberQuestionView(questionId)
}
