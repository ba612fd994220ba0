/*
 * Holds the UserRepository that LoginLambda passes its stored login fields to.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class LoginUseCase(val userRepository: UserRepository)
