package com.mitevel.mitevel.ViewModels

/**
 * Email login in progress: a reCAPTCHA token was issued and the login request is being sent.
 */
object LoginLoadingState : LoadState() {
    override fun toString(): String = "LoginLoadingState"
}
