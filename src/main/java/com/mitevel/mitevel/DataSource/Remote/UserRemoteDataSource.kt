/*
 * Declares the suspend operations for user account calls: reading and updating profile data,
 * disabling the account, pausing or resuming a subscription, enterprise login and unlocking a
 * question.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.graphics.Bitmap
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Models.UserInfo

interface UserRemoteDataSource {
    suspend fun getUserInformation(): UserInfo?

    suspend fun updateChatConsent(consent: String): UserInfo?

    suspend fun uploadUserImage(image: Bitmap): UserInfo?

    suspend fun disableAccount(): Boolean

    suspend fun pauseSubscription()

    suspend fun resumeSubscription()

    /**
     * Returns an OauthToken or null. The captcha response token and recaptcha action are sent
     * along with the credentials.
     */
    suspend fun regularLoginUsingEnterprise(
        grantType: String,
        userName: String,
        password: String,
        clientId: String,
        clientSecret: String,
        userResponseCaptchaToken: String,
        deviceId: String,
        recaptchaAction: String
    ): OauthToken?

    suspend fun unlockQuestion(questionId: Long)
}
