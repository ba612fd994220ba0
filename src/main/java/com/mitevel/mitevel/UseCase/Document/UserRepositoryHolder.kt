/*
 * Holds one UserRepository, exposed as the public userRepository property.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.UserRepository

class UserRepositoryHolder(
    val userRepository: UserRepository
)
