/*
 * Retrofit calls for sign-in and sign-up. Every POST is form-encoded. Google, regular and Facebook
 * sign-in all post to the same OAuth token path and differ only in the fields they send, and each
 * returns an OauthToken. Google, Facebook and regular account creation share the users path and
 * return only a status. The caller supplies grant_type and the client credentials, and this
 * interface adds no defaults.
 */
package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.FeatureFlagEnabledResponse
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginService {
  /**
   * The Google ID token goes in the idToken field, next to the client id and secret.
   */
  @FormUrlEncoded
  @POST("/api/v2/oauth/token/")
  suspend fun googleLogin(
    @Field("grant_type") grantType: String,
    @Field("idToken") idToken: String,
    @Field("client_id") client_id: String,
    @Field("client_secret") client_secret: String
  ): Response<OauthToken>

  /**
   * This is the regular login field set plus an action field, posted to the enterprise token path.
   */
  @FormUrlEncoded
  @POST("/api/v2/oauth/token/enterprise/")
  suspend fun regularLoginUsingEnterprise(
    @Field("grant_type") grantType: String,
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("client_id") client_id: String,
    @Field("client_secret") client_secret: String,
    @Field("captchaToken") captchaToken: String,
    @Field("device_id") deviceId: String,
    @Field("action") action: String
  ): Response<OauthToken>

  /**
   * An account is created from an external authenticator name and its ID token. Unit means only
   * the HTTP status tells the caller whether it worked.
   */
  @FormUrlEncoded
  @POST("/api/v1/users/")
  suspend fun googleCreateAccount(
    @Field("externalAuthenticator") externalAuthenticator: String,
    @Field("idToken") idToken: String
  ): Response<Unit>

  @FormUrlEncoded
  @POST("/api/v1/users/")
  suspend fun facebookCreateAccount(
    @Field("facebook_access_token") facebookAccessToken: String,
    @Field("client_id") clientId: String
  ): Response<Unit>

  /**
   * Field names come from the map keys, so the caller must use the names the server expects.
   */
  @FormUrlEncoded
  @POST("/api/v1/users/")
  suspend fun regularCreateAccount(
    @FieldMap
    fields: Map<String, String>
  ): Response<Unit>

  /**
   * The user id 1 is fixed in the path. The body only says whether that flag is enabled, and
   * callers decide what it means.
   */
  @GET("/api/v1/featureFlags/enable_facebook_login_registration/users/1/")
  suspend fun getIsFacebookDisabled(): Response<FeatureFlagEnabledResponse>

  @FormUrlEncoded
  @POST("/api/v2/oauth/token/")
  suspend fun facebookLogin(
    @Field("grant_type") grantType: String,
    @Field("facebook_access_token") facebookAccessToken: String,
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("device_id") deviceId: String): Response<OauthToken>

  /**
   * The email and a json_response flag go out as form fields, and only the status comes back.
   */
  @FormUrlEncoded
  @POST("/api/v1/forgotPassword/")
  suspend fun forgotPassword(@Field("email") emailAddress: String, @Field("json_response") jsonResponse: String): Response<Unit>

  /**
   * Email and password sign-in with a reCAPTCHA v2 token; same endpoint as googleLogin.
   */
  @FormUrlEncoded
  @POST("/api/v2/oauth/token/")
  suspend fun regularLogin(
    @Field("grant_type") grantType: String,
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("client_id") client_id: String,
    @Field("client_secret") client_secret: String,
    @Field("captchaToken") captchaToken: String,
    @Field("device_id") deviceId: String
  ): Response<OauthToken>

  /**
   * Sets the signed-in user's username and school on the account details.
   */
  @FormUrlEncoded
  @POST("/api/v1/users/details/")
  suspend fun setUsernameAndSchool(
    @Field("username") username: String,
    @Field("school") school: String
  ): Response<Unit>
}
