/*
 * Adapts the login, sign-up and account calls of LoginService to the LoginRemoteDataSource
 * interface. Each call goes through safeApiCall, and its arguments pass through unchanged and in
 * the same order. Only the Facebook flag check adds logic, turning the service's enabled flag into
 * a disabled answer. The class keeps no state beyond the injected service, so its methods can be
 * called in any order.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.FeatureFlagEnabledResponse
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.Common.safeApiCall
import javax.inject.Inject

class LoginRemoteDataSourceImp @Inject constructor(private val loginService: LoginService) : LoginRemoteDataSource {
    override suspend fun isFacebookDisabled(): Boolean {
        // The result is checked for null below, and a null result leaves the default in place.
        var safeApiCall = safeApiCall { loginService.getIsFacebookDisabled() }
        // Facebook login counts as disabled when the flag could not be fetched
        var facebookFlag = true
        if (safeApiCall != null){
            val featureFlag = safeApiCall as FeatureFlagEnabledResponse
            // The server reports whether Facebook login is enabled, so the value is inverted:
            // isEnabled true makes this method return false.
            facebookFlag = !featureFlag.isEnabled
        }
        return facebookFlag
    }

    override suspend fun regularLoginUsingRecaptchaV2(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String
    ): OauthToken {
        return safeApiCall { loginService.regularLogin(grantType, username, password, clientId, clientSecret, captchaToken, deviceId) }
    }

    override suspend fun regularLoginUsingRecaptchaEnterprise(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String,
        action: String
    ): OauthToken {
        // This sends the same seven fields as the reCAPTCHA v2 login, plus action, but through a
        // different service method.
        return safeApiCall { loginService.regularLoginUsingEnterprise(grantType, username, password, clientId, clientSecret, captchaToken, deviceId, action) }
    }

    override suspend fun facebookLogin(
        grantType: String,
        facebookAccessToken: String,
        clientId: String,
        clientSecret: String,
        deviceId: String
    ): OauthToken {
       return  safeApiCall { loginService.facebookLogin(grantType, facebookAccessToken, clientId, clientSecret, deviceId) }
    }

    override suspend fun googleLogin(
        grantType: String,
        idToken: String,
        clientId: String,
        clientSecret: String
    ): OauthToken {
       return safeApiCall { loginService.googleLogin(grantType, idToken, clientId, clientSecret) }
    }

    /**
     * These methods return Unit, so callers learn only whether safeApiCall finished, and options
     * is forwarded as given.
     */
    override suspend fun regularCreateAccount(options: Map<String, String>) {
        return safeApiCall { loginService.regularCreateAccount(options) }
    }

    override suspend fun facebookCreateAccount(facebookAccessToken: String, clientId: String) {
        return safeApiCall { loginService.facebookCreateAccount(facebookAccessToken, clientId) }
    }

    override suspend fun googleCreateAccount(type: String, idToken: String) {
        return safeApiCall { loginService.googleCreateAccount(type, idToken) }
    }

    override suspend fun forgotPassword(email: String, jsonResponse: String) {
        return safeApiCall { loginService.forgotPassword(email, jsonResponse) }
    }

    override suspend fun setUsernameAndSchool(username: String, school: String) {
        return safeApiCall { loginService.setUsernameAndSchool(username, school) }
    }

}
