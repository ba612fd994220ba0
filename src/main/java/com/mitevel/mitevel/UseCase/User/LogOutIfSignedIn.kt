package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class LogOutIfSignedIn(val userRepository: UserRepository,
                       val logOutUseCase: LogOutUseCase)
{
    suspend operator fun invoke(): Boolean
    {
        // Captured before logout runs, so it reflects the state prior to logout. Signed in is a cached
        // user with a username, as IsUserLoggedInUseCase reads it.
        val isAnswerExchangeUser = userRepository.getUserInformation(forceUpdate = false)?.username?.isNotEmpty() == true

        // Logout runs whether or not the user was signed in.
        logOutUseCase()
        return isAnswerExchangeUser
    }
}
