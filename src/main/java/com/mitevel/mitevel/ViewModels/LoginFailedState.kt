/*
 * Login failure state whose error code and message may be null.
 */
package com.mitevel.mitevel.ViewModels

data class LoginFailedState(val errorCode: Int?, val errorMessage: String?) : LoadState() {

    override fun toString(): String = "LoginFailed(errorCode=$errorCode, errorMessage=$errorMessage)"
}
