/*
 * Passes the Facebook access token, grant type, client credentials and device id to
 * loginService.facebookLogin in the same order.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun LoginRemoteSource.loginWithFacebook(
    grantType: String,
    facebookAccessToken: String,
    clientId: String,
    clientSecret: String,
    deviceId: String
) = loginService.facebookLogin(grantType, facebookAccessToken, clientId,
    clientSecret, deviceId)
