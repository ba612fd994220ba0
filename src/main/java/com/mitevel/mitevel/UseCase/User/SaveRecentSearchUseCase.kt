/*
 * Exposes the UserRepository that SaveRecentSearchLambda calls saveRecentSearch on.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class SaveRecentSearchUseCase(val userRepository: UserRepository) {
}
