package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Common.ApiCalls

/**
 * Any value returned by unwrapResponse is discarded, so callers get nothing back.
 */
suspend fun OptOutSmsUseCase.optOutSmsCoroutine(code : String, optOut : Boolean){
    ApiCalls.unwrapResponse {
        questionRepository.questionRemoteDataSource.verifyConfirmationCode(code, optOut)
    }
}
