/*
 * Runs logout by reaching through LogOutUseCase2 to the repository's logOut and returning its
 * result.
 */
package com.mitevel.mitevel.UseCase.User

class LogOutLambda(private val logOutUseCase: LogOutUseCase2) {
    suspend operator fun invoke() = logOutUseCase.userRepository.logOut()
}
