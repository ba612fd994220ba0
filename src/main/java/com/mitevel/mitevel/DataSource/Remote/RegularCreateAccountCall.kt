/*
 * Passes the map of account fields to loginService.regularCreateAccount unchanged.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun LoginRemoteSource.createRegularAccount(options: Map<String, String>) =
    loginService.regularCreateAccount(options)
