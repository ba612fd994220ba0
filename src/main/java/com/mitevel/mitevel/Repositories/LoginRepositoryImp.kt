/*
 * Implements LoginRepository by forwarding every call, with its arguments in the same order, to
 * the injected remote login source. It adds no validation, token storage or retries, so errors
 * from the remote source reach callers unchanged. Callers must obtain any captcha, Facebook or
 * Google token before making these calls.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSource
import javax.inject.Inject

class LoginRepositoryImp @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource
) : LoginRepository {
    override suspend fun isFacebookDisabled(): Boolean {
        return loginRemoteDataSource.isFacebookDisabled()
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
        // Arguments are passed by position, so their order must match the data source's parameter
        // list; swapping two String arguments would still compile.
        return loginRemoteDataSource.regularLoginUsingRecaptchaV2(
            grantType,
            username,
            password,
            clientId,
            clientSecret,
            captchaToken,
            deviceId
        )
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
        // action is the only extra argument over the V2 path and is forwarded last.
        return loginRemoteDataSource.regularLoginUsingRecaptchaEnterprise(
            grantType,
            username,
            password,
            clientId,
            clientSecret,
            captchaToken,
            deviceId,
            action
        )
    }

    override suspend fun facebookLogin(grantType: String,
                               facebookAccessToken: String,
                               clientId: String,
                               clientSecret: String,
                               deviceId: String): OauthToken {
        return loginRemoteDataSource.facebookLogin(grantType, facebookAccessToken, clientId, clientSecret, deviceId)
    }

    override suspend fun googleLogin(
        grantType: String,
        idToken: String,
        clientId: String,
        clientSecret: String
    ): OauthToken? {
        // A null token from the remote source is returned unchanged.
        return loginRemoteDataSource.googleLogin(grantType, idToken, clientId, clientSecret)
    }

    /**
     * The method returns Unit, so return only forwards the Unit result of the data source call.
     * The account-creation, password-reset and profile calls below follow the same pattern.
     */
    override suspend fun regularCreateAccount(options: Map<String, String>) {
        return loginRemoteDataSource.regularCreateAccount(options)
    }

    override suspend fun facebookCreateAccount(facebookAccessToken: String, clientId: String) {
        return loginRemoteDataSource.facebookCreateAccount(facebookAccessToken, clientId)
    }

    override suspend fun googleCreateAccount(type: String, idToken: String) {
        return loginRemoteDataSource.googleCreateAccount(type, idToken)
    }

    override suspend fun forgotPassword(email: String, jsonResponse: String) {
        // jsonResponse is passed through as given; this class neither builds nor reads it.
        return loginRemoteDataSource.forgotPassword(email, jsonResponse)
    }

    override suspend fun setUsernameAndSchool(username: String, school: String) {
        return loginRemoteDataSource.setUsernameAndSchool(username, school)
    }

}
