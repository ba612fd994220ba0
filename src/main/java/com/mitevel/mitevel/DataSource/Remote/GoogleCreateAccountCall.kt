/*
 * Forwards the type and Google id token to loginService.googleCreateAccount unchanged.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun LoginRemoteSource.createAccountWithGoogle(type: String, idToken: String) =
    loginService.googleCreateAccount(type, idToken)
