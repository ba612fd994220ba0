/*
 * Builds a password input on top of InputTextField, with its text, error flag and visibility all
 * held in MutableState objects owned by the caller. The trailing icon button flips showPassword,
 * which recomposes the field with or without PasswordVisualTransformation.
 * passwordFieldValidationCallback is a separate, non-composable helper that sets the error flag
 * from FormUtils.isValidPassword.
 */
package com.mitevel.mitevel.ui.Components

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils

@Composable
fun PasswordField(
    passwordFieldState: MutableState<String>,
    passwordErrorState: MutableState<Boolean>,
    showPassword: MutableState<Boolean>,
    focusChangeCallback: (Boolean) -> Unit
) {
    // Recomputed on every recomposition, so a change to showPassword masks or unmasks the text at
    // once.
    val transformationVisual: VisualTransformation =  if (showPassword.value) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    InputTextField(
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        nonErrorLabelText = stringResource(id = R.string.password),
        textFieldValueState = passwordFieldState,
        showErrorState = passwordErrorState,
        errorLabelText = stringResource(id = R.string.password_too_short),
        visualTransformation = transformationVisual ,
        trailingIconComposable = { PasswordHideOrShowIcon(showPassword)},
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, autoCorrectEnabled = false),
        focusChangeCallback = { focused -> focusChangeCallback(focused)},
        singleLine = true
    )
}

fun passwordFieldValidationCallback(
    isLaunch: MutableState<Boolean>,
    textFieldValueState: MutableState<String>,
    textFieldErrorState: MutableState<Boolean>
) {

    // Skips while isLaunch is true or the field is empty, so an untouched field shows no error;
    // the error flag then keeps whatever value it already had.
    if (isLaunch.value || textFieldValueState.value.isEmpty()) {
        Log.d("FOCUS_LISTENER", "Focus changed at launch, dont do anything")
        return
    }
    // The error is the inverse of validity: a password that FormUtils accepts clears the flag, and
    // any other sets it.
    textFieldErrorState.value = !FormUtils.isValidPassword(textFieldValueState.value)
}

@Composable
private fun PasswordHideOrShowIcon(showPassword: MutableState<Boolean>, modifier: Modifier = Modifier){
    // While the text is hidden the button offers to show it, and while shown it offers to hide it,
    // each writing the opposite value back into the shared state.
    if (!showPassword.value) {
        IconButton(onClick = { showPassword.value = true } ,modifier = Modifier.then(modifier)) { showPasswordIcon() }
    } else {
        IconButton(onClick = { showPassword.value = false }, modifier = Modifier.then(modifier)) { hidePasswordIcon() }
    }

}

// The two toggle icons (drawable ids as pinned in the build); both read "hide password" to accessibility.
@Composable
private fun showPasswordIcon() = Icon(painterResource(2131231119), "hide password")

@Composable
private fun hidePasswordIcon() = Icon(painterResource(2131231166), "hide password")
