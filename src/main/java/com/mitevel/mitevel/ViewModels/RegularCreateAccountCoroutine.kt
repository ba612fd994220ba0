/*
 * Creates an email account through the view model's use case and posts SignUpSuccessState or
 * SignUpFailedState to createAccountResult, carrying loginType into either state. Setting LiveData
 * value must happen on the main thread, so callers need to run this there.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Common.Result

//region Coroutines for performing api calls
suspend fun regularCreateAccountCoroutine(
    loginViewModel: LoginViewModel,
    queryMap: Map<String, String>?,
    loginType: Int,
    email: String,
    password: String
) {
    // The !! throws on a null queryMap before any request is made.
    val response = loginViewModel.regularCreateAccountUseCase(queryMap!!)
    when (response) {
        is Result.Success -> {
            loginViewModel.createAccountResult.value = SignUpSuccessState(loginType, email, password)
            // Registration is tracked only after the success state is posted.
            loginViewModel.trackRegistration("Email")
        }
        is Result.Error -> {
            // A null error message becomes an empty string, so the failed state never holds null.
            val errorMessage = response.errorMessage ?: ""
            loginViewModel.createAccountResult.value = SignUpFailedState(loginType, errorMessage)

            Log.d("LOGIN_MIGRATION", "Regular Create account failed")
        }
    }
}
//endregion
