/*
 * Screen state for a failed login, with its type and optional error code and message.
 */
package com.mitevel.mitevel.ViewModels

data class LoginFailed(val type: Int, val errorCode: Int?, val errorMessage: String?) : ScreenState()
