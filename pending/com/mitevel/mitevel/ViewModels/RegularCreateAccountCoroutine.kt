package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult

//region Coroutines for performing api calls
suspend fun regularCreateAccountCoroutine(
    loginViewModel: LoginViewModel,
    queryMap: Map<String, String>?,
    loginType: Int,
    email: String,
    password: String
) {
    val response = loginViewModel.regularCreateAccountUseCase(queryMap!!)
    when (response) {
        is SuccessResult -> {
            loginViewModel.createAccountResult.value = SignUpSuccessState(loginType, email, password)
            loginViewModel.trackRegistration("Email")
        }
        is ErrorResult -> {
            val errorMessage = response.message ?: ""
            loginViewModel.createAccountResult.value = SignUpFailedState(loginType, errorMessage)

            Log.d("LOGIN_MIGRATION", "Regular Create account failed")
        }
    }
}
//endregion
