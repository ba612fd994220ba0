/*
 * Passes a Bitmap to userRepository.uploadUserImage inside runOnIOThread, exposed as a suspend
 * invoke operator that returns the resulting Result of UserInfo.
 */
package com.mitevel.mitevel.UseCase.User

import android.graphics.Bitmap

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class UploadImageUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(image: Bitmap): Result<UserInfo> {
        return runOnIOThread { userRepository.uploadUserImage(image) }
    }
}
