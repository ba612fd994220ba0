/*
 * Forwards user account calls (login, account disabling, subscription pause and resume, profile
 * fetch, photo upload, chat consent and question unlocking) to the injected UserServiceKotlin, and
 * wraps every call in safeApiCall. Most methods return the service result unchanged.
 * disableAccount reduces its reply to a flag, and uploadUserImage builds a multipart JPEG upload
 * and parses the reply text into a UserInfo. No state is shared between calls beyond the fixed
 * pause value.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.graphics.Bitmap

import com.mitevel.mitevel.API.Models.AICA.UserChatConsentRequestBody
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.API.Services.UserServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.TimeUtils

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRemoteDataSourceImp @Inject constructor(private val userService: UserServiceKotlin) :
    UserRemoteDataSource {
    /**
     * Sent unchanged as the only argument to pauseSubscription, so callers cannot choose another
     * value.
     */
    private val pauseDuration = 30

    override suspend fun unlockQuestion(questionId: Long): Unit {
        return safeApiCall { userService.unlockQuestion(questionId) }
    }

    override suspend fun regularLoginUsingEnterprise(
        grantType: String,
        userName: String,
        password: String,
        clientId: String,
        clientSecret: String,
        userResponseCaptchaToken: String,
        deviceId: String,
        recaptchaAction: String,
    ): OauthToken? {
        return safeApiCall {
            userService.regularLoginUsingEnterprise(
                grantType,
                userName,
                password,
                clientId,
                clientSecret,
                userResponseCaptchaToken,
                deviceId,
                recaptchaAction
            )
        }
    }

    /**
     * When safeApiCall yields null, the elvis falls back to false, so callers cannot tell a
     * missing reply from one whose isDisabled is false.
     */
    override suspend fun disableAccount(): Boolean {
        return safeApiCall { userService.disableAccount() }?.isDisabled ?: false
    }

    override suspend fun pauseSubscription(): Unit {
        return safeApiCall { userService.pauseSubscription(pauseDuration) }
    }

    override suspend fun resumeSubscription(): Unit {
        return safeApiCall { userService.resumeSubscription() }
    }

    override suspend fun getUserInformation(): UserInfo? {
        return safeApiCall { userService.getUserInformation() }
    }

    override suspend fun uploadUserImage(image: Bitmap): UserInfo? {
        val stream = ByteArrayOutputStream()
        // JPEG at a quality of 100 keeps as much detail as the format allows.
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // The whole encoded image is held in memory as one byte array before it is uploaded.
        val byteArray = stream.toByteArray()


        val requestBody = byteArray.toRequestBody("image/jpeg".toMediaType())
        // Shadows the Bitmap parameter. The part is sent under the form field profile_photo, with
        // a filename stamped by TimeUtils.getImageDate.
        val image = MultipartBody.Part.createFormData(
            "profile_photo",
            "user_avatar_${TimeUtils.getImageDate()}.jpg",
            requestBody
        )
        val response = safeApiCall { userService.uploadUserImage(image) }
        // The reply body is read as text and parsed, and a null reply passes null to
        // parseFromHTMLText.
        return UserInfo.parseFromHTMLText(response?.string())
    }

    override suspend fun updateChatConsent(consent: String): UserInfo? {
        // The consent string is wrapped in a UserChatConsentRequestBody to form the request body.
        return safeApiCall {
            userService.updateUserChatConsent(
                UserChatConsentRequestBody(consent)
            )
        }
    }
}
