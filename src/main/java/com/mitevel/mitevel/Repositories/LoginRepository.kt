/*
 * Declares the sign-in and sign-up calls. These cover password login with one of two captcha
 * variants and Facebook or Google login returning an OAuth token. They also cover account creation
 * by each route, password reset, and setting the username and school.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

interface LoginRepository {
    suspend fun isFacebookDisabled(): Boolean
    suspend fun regularLoginUsingRecaptchaV2(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String
    ): OauthToken

    /**
     * Takes the same inputs as the V2 login plus an action string sent along with the enterprise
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
        action: String
    ): OauthToken
    suspend fun facebookLogin(
        grantType: String,
        facebookAccessToken: String,
        clientId: String,
        clientSecret: String,
        deviceId: String
    ): OauthToken

    /**
     * The only login that may return null; the others declare a non-null OauthToken.
     */
    suspend fun googleLogin(
        grantType: String,
        idToken: String,
        clientId: String,
        clientSecret: String
    ): OauthToken?

    suspend fun regularCreateAccount(
        options: Map<String, String>
    )

    suspend fun facebookCreateAccount(
        facebookAccessToken: String,
        clientId: String
    )

    suspend fun googleCreateAccount(
        type: String,
        idToken: String
    )

    suspend fun forgotPassword(
        email: String,
        jsonResponse: String,
    )

    suspend fun setUsernameAndSchool(
        username: String,
        school: String
    )
}
