/*
 * Asks the login repository whether reCAPTCHA Enterprise is enabled, wrapping the lookup in
 * runOnIOThread and returning its Result to the caller.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository
import javax.inject.Inject

class IsRecaptchaEnterpriseEnabledUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
) {

    suspend operator fun invoke(): Result<Boolean> = runOnIOThread {
        loginRepository.isRecaptchaEnterpriseEnabled()
    }
}
