/*
 * Passes the code and opt-out flag straight to verifyConfirmationCode, without safeApiCall.
 */
package com.mitevel.mitevel.UseCase.sms


suspend fun OptOutSmsUseCase.optOutSmsCoroutine(code : String, optOut : Boolean){
    questionRepository.verifyConfirmationCode(code, optOut)
}
