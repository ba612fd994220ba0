/*
 * Passes the username and school to the login repository's setter, wrapped in runOnIOThread, and
 * returns the Result that call gives.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository
import javax.inject.Inject

class SetUserNameAndSchoolUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(username: String, school: String): Result<Unit> = runOnIOThread {
        loginRepository.setUsernameAndSchool(username, school)
    }
}
