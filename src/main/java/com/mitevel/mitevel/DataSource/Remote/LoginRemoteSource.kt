/*
 * Holds the LoginService that the login, account-creation and password extension functions call.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.LoginService

class LoginRemoteSource(val loginService: LoginService)
