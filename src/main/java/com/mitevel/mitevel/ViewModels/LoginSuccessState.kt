/*
 * Login success state holding a replaceable OAuth token; toString labels it LoginSuccess.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken

data class LoginSuccessState(
    var oauthToken: OauthToken
) : LoadState() {

    override fun toString(): String = "LoginSuccess(oauthToken=$oauthToken)"
}
