/*
 * Uploads a new profile photo and tracks the upload in optInResult. It sets ProfileItemDelete
 * before the call, then UPLOADED or an upload error after it. A successful upload also restarts
 * the notifications opt-in flow with the returned profile.
 */
package com.mitevel.mitevel.ViewModels.profile

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.UserInfo

class UploadAvatarLambda(
    private val viewModel: ProfileSettingsViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        viewModel.optInResult.value = ProfileItemDelete.INSTANCE
        val resultUri = safeApiCall {
            viewModel.uploadImageUseCase.uploadProfileImage(
                bitmap
            )
        }
        when (resultUri) {
            is Result.Success<*> -> {
                val profile = resultUri.data as UserInfo?
                if (profile == null || !profile.errors.isNullOrEmpty()) {
                    viewModel.optInResult.value =
                        UploadPhotoErrorState(profile?.errors?.firstOrNull().orEmpty())
                } else {
                    val user = profile!!
                    viewModel.viewModelScope.launch {
                        viewModel.notificationsOptInCoroutine(
                            user
                        )
                    }
                    viewModel.optInResult.value = ProfileItemEdit.UPLOADED
                }
            }

            else -> viewModel.optInResult.value =
                UploadPhotoErrorState("")
        }
    }
}
