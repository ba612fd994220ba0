/*
 * Declares suspend Retrofit endpoints for the user's account: reading details, updating chat
 * consent, unlocking a question, uploading a profile image, enterprise OAuth login, disabling the
 * account, and pausing or resuming a subscription. Each returns a Response, so callers check
 * isSuccessful for HTTP errors, while network failures are thrown.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import com.mitevel.mitevel.API.Models.AICA.UserChatConsentRequestBody
import com.mitevel.mitevel.API.Models.DisableAccountResponse
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

import com.mitevel.mitevel.Models.UserInfo

import retrofit2.Response

interface UserServiceKotlin {

    @GET("/api/v1/users/details/")
    suspend fun getUserInformation(): Response<UserInfo>

    @POST("/api/v1/users/unlocks/content/question/id/{questionId}/")
    suspend fun unlockQuestion(@Path("questionId") questionId: Long): Response<Unit>

    /**
     * The reply is the updated UserInfo, the same model getUserInformation returns.
     */
    @POST("/api/v1/users/consent/")
    suspend fun updateUserChatConsent(@Body request: UserChatConsentRequestBody): Response<UserInfo>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * whereas the paths here that start with a slash resolve from the host root. The raw
     * ResponseBody must be closed by whoever reads it.
     */
    @Multipart
    @POST("api/v1/users/details/")
    suspend fun uploadUserImage(@Part file: MultipartBody.Part): Response<ResponseBody>

    /**
     * Every field is non-null, so all eight always appear in the form body, and the reply is
     * parsed into OauthToken.
     */
    @FormUrlEncoded
    @POST("/api/v2/oauth/token/enterprise/")
    suspend fun regularLoginUsingEnterprise(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("captchaToken") captchaToken: String,
        @Field("device_id") deviceId: String,
        @Field("action") action: String
    ): Response<OauthToken>

    @POST("/api/v1/user/disable-account/")
    suspend fun disableAccount(): Response<DisableAccountResponse>

    /**
     * durationDays (the length of the pause in days) is sent unchanged as the duration form field.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pauseSubscription/")
    suspend fun pauseSubscription(
        @Field("duration") durationDays: Int
    ): Response<Unit>

    @POST("/api/v1/users/resumeSubscription/")
    suspend fun resumeSubscription(): Response<Unit>
}
