/*
 * Wraps a single UserRepository, with the same shape as UserRepositoryHolder.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.UserRepository

class UserRepositoryHolderR(
    val userRepository: UserRepository
)
