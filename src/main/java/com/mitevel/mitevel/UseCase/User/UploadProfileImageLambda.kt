/*
 * Uploads the Bitmap given at construction through the repository's uploadUserImage and returns
 * that call's result.
 */
package com.mitevel.mitevel.UseCase.User

import android.graphics.Bitmap

class UploadProfileImageLambda(private val uploadProfileImageUseCase: UploadProfileImageUseCase, private val image: Bitmap) {
    suspend operator fun invoke() = uploadProfileImageUseCase.userRepository.uploadUserImage(image)
}
