/*
 * Passes the enterprise login credentials, captcha token, device ID and captcha action unchanged
 * and in the same order to the user service, and returns that call's result.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun enterpriseLoginCall(
    userService: UserServiceKotlin,
    grantType: String,
    userName: String,
    password: String,
    clientId: String,
    clientSecret: String,
    userResponseCaptchaToken: String,
    deviceId: String,
    recaptchaAction: String
) = userService.regularLoginUsingEnterprise(
    grantType,
    userName,
    password,
    clientId,
    clientSecret,
    userResponseCaptchaToken,
    deviceId,
    recaptchaAction
)
