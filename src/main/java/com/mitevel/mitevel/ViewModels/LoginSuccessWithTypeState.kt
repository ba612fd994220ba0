package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

/**
 * Login result that also carries an integer type; a LoadState, not ScreenState.
 */
data class LoginSuccessWithTypeState(
    val oauthToken: OauthToken,
    val type: Int
) : LoadState() {

    override fun toString(): String = "LoginSuccessState(oauthToken=$oauthToken, type=$type)"
}
