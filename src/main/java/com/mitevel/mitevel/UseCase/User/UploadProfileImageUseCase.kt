/*
 * Exposes the UserRepository that UploadProfileImageLambda calls uploadUserImage on.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class UploadProfileImageUseCase(val userRepository: UserRepository)
