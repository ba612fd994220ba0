/*
 * Sends the email and jsonResponse values to loginService.forgotPassword without changing either.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun LoginRemoteSource.forgotPasswordRequest(
    email: String,
    jsonResponse: String
) = loginService.forgotPassword(email, jsonResponse)
