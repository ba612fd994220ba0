/*
 * Checks a chat consent value, then sends it to updateChatConsent and returns the UserInfo.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.ApiException
import java.net.HttpURLConnection
import com.mitevel.mitevel.Models.UserInfo

class SetConsentLambda(
    private val consent: String,
    private val setConsentUseCase: SetConsentUseCase
) {
    suspend operator fun invoke(): UserInfo {
        // Only the exact strings "allow" and "deny" pass; "Allow" throws a 400 ApiException before
        // any repository call.
        if (consent.isEmpty() || (consent != "allow" && consent != "deny")) {
            val e = ApiException(null)
            e.setErrorCode(HttpURLConnection.HTTP_BAD_REQUEST)
            e.setInvalidParamsMessage()
            throw e
        }

        return setConsentUseCase.userRepository.updateChatConsent(consent)!!
    }

}
