/*
 * Forwards a phone number, without checking it, to questionRepository.requestConfirmationCode
 * inside runOnIOThread; the Long in the returned Result comes straight from the repository.
 */
package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class RequestConfirmationCodeUseCase @Inject constructor(private val questionRepository: QuestionRepository) {

    suspend operator fun invoke(phoneNumber: String): Result<Long> {
        return runOnIOThread { questionRepository.requestConfirmationCode(phoneNumber) }
    }
}
