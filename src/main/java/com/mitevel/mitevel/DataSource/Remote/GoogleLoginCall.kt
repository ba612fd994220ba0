/*
 * Hands the Google id token, grant type and client credentials to loginService.googleLogin without
 * changing them.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun LoginRemoteSource.loginWithGoogle(
    grantType: String,
    idToken: String,
    clientId: String,
    clientSecret: String
) = loginService.googleLogin(grantType, idToken, clientId, clientSecret)
