/*
 * Holds the UserRepository that FetchUserLambda uses to call pauseSubscription.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class FetchUserUseCase(val userRepository: UserRepository)
