package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

/**
 * Google/Facebook login result that also carries the login type (2 Facebook, 3 Google).
 */
data class LoginSuccessWithTypeState(
    val oauthToken: OauthToken,
    val type: Int
) : ScreenState() {

    override fun toString(): String = "LoginSuccessState(oauthToken=$oauthToken, type=$type)"
}
