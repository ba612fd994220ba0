/*
 * Validates a sign-up form held in Compose MutableState fields. It writes one Boolean error flag
 * per field, then asks LoginSignUpActivity to create the account.
 */
package com.mitevel.mitevel.ui.authentication

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.ViewModels.LoginViewModel

import com.mitevel.mitevel.Utils.FormUtils

class LoginValidationAction(
    private val loginConfigViewModel: LoginViewModel,
    private val emailFieldState: MutableState<Any?>,
    private val passwordFieldState: MutableState<Any?>,
    private val selectedSchool: String,
    private val emailErrorState: MutableState<Any?>,
    private val passwordErrorState: MutableState<Any?>,
    private val selectedSchoolErrorState: MutableState<Any?>,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        // Loading states are reset before validation, so even a rejected submit clears them.
        loginConfigViewModel.resetLoadingStates()

        // Flags each invalid field, then submits the sign-up only when none is flagged
        val email = emailFieldState.value as String
        emailErrorState.value = !FormUtils.isValidEmail(email)
        // The password needs at least 6 characters. For example, a 5-character password sets the
        // error to true, while 6 characters sets it to false.
        passwordErrorState.value = (!((passwordFieldState.value as String).length >= 6))
        // A school made only of whitespace counts as missing.
        selectedSchoolErrorState.value = (selectedSchool.isBlank())

        // This reads back the flags just written. The states are typed Any?, so each flag is cast
        // to Boolean.
        if (!(emailErrorState.value as Boolean) && !(passwordErrorState.value as Boolean) && !(selectedSchoolErrorState.value as Boolean)) {
            // With any other activity, or with null, nothing is submitted even when every field is
            // valid.
            if (activity is LoginSignUpActivity) {
                (activity ).createAccount(
                    "signup",
                    emailFieldState.value as String,
                    passwordFieldState.value as String,
                    selectedSchool
                )
            }
        }
    }
}
