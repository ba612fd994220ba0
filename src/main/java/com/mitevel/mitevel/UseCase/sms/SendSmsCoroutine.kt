/*
 * Requests an SMS confirmation code for a phone number and returns the Result that safeApiCall
 * builds.
 */
package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

suspend fun SendSmsUseCase.sendSmsCoroutine(phoneNumber: String): Result<Any?> {
    return ApiCalls.safeApiCall {
        questionRepository.requestConfirmationCode(phoneNumber)
    }
}
