/*
 * Provides an email input field and a check that sets its error flag. EmailField passes the
 * caller's value and error states straight to InputTextField and forwards every focus change to
 * the caller. emailFieldValidationCallback takes the same kind of value and error states and sets
 * the error flag from FormUtils.isValidEmail.
 */
package com.mitevel.mitevel.ui.Components

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils

@Composable
fun EmailField(
    emailFieldState: MutableState<String>,
    emailErrorState: MutableState<Boolean>,
    focusChangeCallback: (Boolean) -> Unit
) {
    // The caller owns both MutableStates, and the field reads and writes them directly.
    InputTextField(
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        nonErrorLabelText = stringResource(id = R.string.email),
        textFieldValueState = emailFieldState,
        showErrorState = emailErrorState,
        errorLabelText = stringResource(id = R.string.enter_a_valid_email_address),
        visualTransformation = VisualTransformation.None,
        trailingIconComposable = {
            ClearTextFieldIcon(emailFieldState, emailErrorState)
        },
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
        focusChangeCallback = { hasFocus -> focusChangeCallback(hasFocus) }
    )
}

fun emailFieldValidationCallback(
    isLaunch: MutableState<Boolean>,
    textFieldValueState: MutableState<String>,
    textFieldErrorState: MutableState<Boolean>
) {
    // Validation runs only when isLaunch is false and the text is not empty. In any other case,
    // such as an empty field, the error flag keeps its previous value rather than being cleared.
    if (!isLaunch.value && textFieldValueState.value.isNotEmpty()) {
        // The error flag is true exactly when FormUtils.isValidEmail returns false.
        textFieldErrorState.value = !FormUtils.isValidEmail(textFieldValueState.value)
    } else {
        // Skip validation at launch or while the field is empty
        Log.d("FOCUS_LISTENER", "Focus changed at launch, dont do anything")
    }
}
