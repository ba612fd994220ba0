/*
 * Keeps the country code and phone number as local Compose state and allows submitting only when
 * both are non-blank. The keyboard's Done action and the button share one submit lambda.
 * Submitting first passes the joined number to onContinue and then asks the view model to request
 * a code, tagged with the route that triggered it. Beyond blankness and length, the input is not
 * checked, so the number goes out exactly as typed.
 */
package com.mitevel.mitevel.ui.sms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.Source

/**
 * Request-code screen of the redesigned SMS flow (SMSVerificationRedesignActivity): takes the
 * country code and phone number, hands "+<code><number>" to onContinue and asks the view model
 * to send the code, reporting whether the keyboard or the button triggered it.
 */
@Composable
fun SmsVerificationContent(
    viewModel: VerifyCodeViewModel = hiltViewModel(),
    onContinue: (String) -> Unit
) {
    // The country code starts as "1". remember keeps both values across recompositions, but not
    // across a configuration change, because rememberSaveable is not used.
    var countryCode by remember { mutableStateOf("1") }
    var phoneNumber by remember { mutableStateOf("") }
    // This is recomputed on every recomposition, so the Done handler and the button both read the
    // current field values.
    val enabled = phoneNumber.isNotBlank() && countryCode.isNotBlank()
    // For example, code "44" and number "7700" give "+447700". onContinue runs before
    // requestVerificationCode, and both run synchronously inside this lambda.
    val submit = { source: Source ->
        val number = "+$countryCode$phoneNumber"
        onContinue(number)
        viewModel.requestVerificationCode(number, source = source)
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = stringResource(R.string.enter_phone_number), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.complete_one_time_verification), style = MaterialTheme.typography.bodyMedium)
        Row(Modifier.padding(top = 16.dp)) {
            // An edit that would reach COUNTRY_CODE_LIMIT characters is dropped entirely, so the
            // field holds at most one character fewer than the limit. A longer paste is ignored
            // rather than cut short.
            OutlinedTextField(
                value = countryCode,
                onValueChange = { if (it.length < COUNTRY_CODE_LIMIT) countryCode = it },
                modifier = Modifier.width(88.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            // The same length rule applies here with PHONE_NUM_LIMIT. Done submits only when
            // enabled, which matches the button's disabled state.
            OutlinedTextField(
                value = phoneNumber,
                onValueChange = { if (it.length < PHONE_NUM_LIMIT) phoneNumber = it },
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                placeholder = { Text(text = stringResource(R.string.phone_number)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (enabled) submit(Source.KEYBOARD) }),
                singleLine = true
            )
        }
        // The button is disabled until both fields are non-blank, so neither route can send a
        // blank part.
        PrimaryBlueButton(
            onClick = { submit(Source.BUTTON) },
            text = stringResource(id = R.string.continue_text),
            enabled = enabled,
            modifier = Modifier.padding(top = 24.dp),
            height = 48
        )
    }
}
