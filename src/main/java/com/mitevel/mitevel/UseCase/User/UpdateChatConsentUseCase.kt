/*
 * Checks a chat consent value before passing it to userRepository.updateChatConsent inside
 * runOnIOThread, returning the Result of UserInfo from that call.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.CHException
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class UpdateChatConsentUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(consent: String): Result<UserInfo> {
        return runOnIOThread {
            // Only the exact, case-sensitive strings "allow" and "deny" pass; a value such as
            // "Allow" or "" throws a CHException with code 400, and the repository is never
            // called.
            if (consent.isEmpty() || (consent != "allow" && consent != "deny")) {
                val e = CHException(null)
                e.errorCode = 400
                e.errorMessage = "Bad Request, Invalid params"
                throw e
            } else {
                userRepository.updateChatConsent(consent)
            }
        }
    }
}
