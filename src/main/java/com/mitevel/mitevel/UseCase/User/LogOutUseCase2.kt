/*
 * Exposes the UserRepository that LogOutLambda calls logOut on, with no logic of its own.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class LogOutUseCase2(val userRepository: UserRepository) {
}
