/*
 * Sends a code and an opt-out flag to questionRepository.verifyConfirmationCode inside
 * runOnIOThread; success carries only Unit, so callers learn the outcome from the Result itself.
 */
package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class VerifyConfirmationCodeUseCase @Inject constructor(
    private val questionRepository: QuestionRepository
) {

    suspend operator fun invoke(code: String, optOut: Boolean): Result<Unit> {
        return runOnIOThread { questionRepository.verifyConfirmationCode(code, optOut) }
    }
}
