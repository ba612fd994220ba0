/*
 * Holds the UserRepository that SetConsentLambda sends the checked consent through.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class SetConsentUseCase(val userRepository: UserRepository)
