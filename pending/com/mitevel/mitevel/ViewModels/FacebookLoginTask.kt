/*
 * Exchanges a Facebook access token for a session through facebookLoginUseCase and publishes the
 * outcome, tagged with the caller's loginType, to _googleLoginResult. A Success must carry
 * non-null data, because the !! below throws on null. An Error passes its code and message on
 * unchanged.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.Result

suspend fun LoginViewModel.loginWithFacebook(facebookAccessToken: String, loginType: Int) {
    val result = facebookLoginUseCase(
        "https://auth.example/grants/facebook",
        facebookAccessToken,
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET",
        AppSession.getInstance().deviceId
    )

    when (result) {
        is Result.Success -> {
            _googleLoginResult.value = LoginSuccessWithTypeState(result.data!!, loginType)
            Log.d("LOGIN_ACTION", "Facebook login success")
        }
        is Result.Error -> {
            _googleLoginResult.value = LoginFailed(
                loginType,
                result.errorCode,
                result.errorMessage
            )
        }
    }
}
