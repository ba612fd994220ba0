/*
 * Declares the suspending remote calls for sign-in and account setup. Password login comes in a
 * reCAPTCHA v2 form and a reCAPTCHA Enterprise form, next to Google and Facebook login. The login
 * calls return an OauthToken, while account creation, password reset and profile setup return
 * nothing.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

interface LoginRemoteDataSource {
    suspend fun regularLoginUsingRecaptchaV2(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String,
    ): OauthToken

    /**
     * Takes the same values as the v2 login, plus an action string sent along with the Enterprise
     * captcha token.
     */
    suspend fun regularLoginUsingRecaptchaEnterprise(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String,
        action: String,
    ): OauthToken

    suspend fun googleLogin(
        grantType: String,
        idToken: String,
        clientId: String,
        clientSecret: String,
    ): OauthToken

    /**
     * The caller supplies jsonResponse as an input; nothing is returned from this call.
     */
    suspend fun forgotPassword(
        email: String,
        jsonResponse: String,
    )

    suspend fun setUsernameAndSchool(
        username: String,
        school: String,
    )

    suspend fun facebookCreateAccount(
        facebookAccessToken: String,
        clientId: String,
    )

    suspend fun googleCreateAccount(
        type: String,
        idToken: String,
    )

    suspend fun facebookLogin(
        grantType: String,
        facebookAccessToken: String,
        clientId: String,
        clientSecret: String,
        deviceId: String,
    ): OauthToken

    /**
     * Account fields come as a free-form string map, so this signature does not fix which keys
     * must be present.
     */
    suspend fun regularCreateAccount(options: Map<String, String>)

    suspend fun isFacebookDisabled(): Boolean
}
