/*
 * Creates an account from a Facebook access token and client id by passing both to the login
 * repository inside runOnIOThread, returning a Unit Result.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository
import javax.inject.Inject

class FacebookCreateAccountUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
) {

    suspend operator fun invoke(
        facebookAccessToken: String,
        clientId: String
    ): Result<Unit> {
        return runOnIOThread { loginRepository.facebookCreateAccount(facebookAccessToken, clientId) }
    }
}
