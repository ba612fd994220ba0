/*
 * Builds the SMS code entry screen and the helper that masks the phone number shown on it.
 * VerifyCodeScreen keeps the typed code and the text-me switch in local state. It sends them to
 * SMSVerificationViewModel from either the keyboard Done action or the submit button, and asks the
 * model to resend a code on request. It collects the model's smsVerificationState and reacts to
 * it: error states lay a message over the bottom of the screen, and verification success ends the
 * hosting activity with RESULT_OK. MaskedPhoneNumber is called from the screen when the
 * instruction text is first composed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.sms

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryBlueCTAText
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.bodyExtraSmall
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.primaryBlue10
import com.mitevel.mitevel.ui.theme.primaryBlue40

/**
 * Input is accepted only while its length stays strictly below this value, so the field holds at
 * most nine characters.
 */
const val CODE_MAX_LENGTH = 10

/**
 * Takes phoneNumber for both the masked instruction text and resend requests; onNavigateBack is
 * wired only to the top bar's back icon.
 */
@Composable
fun VerifyCodeScreen(
    model: SMSVerificationViewModel = hiltViewModel(),
    phoneNumber: String,
    onNavigateBack: () -> Unit
) {
    val context = LocalContext.current
    // The result is used with a safe call further down, so when no activity is found, success
    // simply does nothing.
    val activity = context.findActivity()
    // Starts as null until the flow emits; null falls through to the no-op branch of the when
    // below.
    val smsState = model.smsVerificationState.collectAsState(initial = null)
    val enteredCode = remember { mutableStateOf("") }
    // Defaults to on. On means the user has not opted out of SMS messages, because verifyCode
    // sends the negation of this value.
    val switchState = remember { mutableStateOf(true) }
    val requester = remember { FocusRequester() }
    val buttonEnabled = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the current code, so an empty or whitespace-only
    // entry keeps the submit button disabled.
    buttonEnabled.value = enteredCode.value.isNotBlank()
    // Keyed on Unit so focus is requested only once, when the screen enters composition, which
    // raises the keyboard on the code field. The requester is attached through focusRequester
    // further down, and effects run after that composition.
    LaunchedEffect(key1 = Unit) {
        requester.requestFocus()
    }

    val colors = TextFieldDefaults.colors(
        focusedTextColor = Color.Black,
        unfocusedTextColor = Color.Black,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        focusedPlaceholderColor = gray60,
        unfocusedPlaceholderColor = gray60
    )
    // Remembered per model, but it reads enteredCode and switchState through their state holders
    // each time it is invoked. Each call therefore sends the current code and switch position, not
    // the values from first composition. The Source argument tells the model whether the keyboard
    // or the button made the call.
    val verifyCode =
        remember(model) {
            { source: SMSVerificationViewModel.Companion.Source ->
                val optedOutOfSMSMessages = !switchState.value
                model.verifyConfirmationCode(
                    source = source,
                    code = enteredCode.value,
                    optedOut = optedOutOfSMSMessages,
                )
            }
        }
    Scaffold(topBar = {
        WhiteCenterAlignedTopBarWithBackIcon(onBackButtonPressed = onNavigateBack, showDivider = false)
    }) { paddingValues ->
        Box(
            modifier = Modifier.padding(
                start = 16.dp,
                top = paddingValues.calculateTopPadding() + 24.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding() + 24.dp,
            ), contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                val msg = stringResource(R.string.enter_code_texted_to_number)
                // Remembered without keys, so the text is formatted once with the first msg and
                // phoneNumber; later changes to either do not update it. The format arguments are
                // the number 6 and the masked number, so "1234567890" contributes "••• ••• ••90".
                val formattedMessage by remember {
                    mutableStateOf(
                        String.format(msg, 6, MaskedPhoneNumber(phoneNumber))
                    )
                }
                Text(
                    text = stringResource(R.string.enter_confirmation_code),
                    fontWeight = FontWeight(500),
                    color = Color.Black,
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                Text(
                    text = formattedMessage,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                    color = gray70
                )

                // The 1.5 dp rounded border on this Row is the field's only outline, since the
                // decoration box below is given an empty container.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .border(
                            width = 1.5.dp, color = primaryBlue40, shape = RoundedCornerShape(8.dp),
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Handed to the decoration box so it can follow the field's focus and press
                    // interactions.
                    val source = remember { MutableInteractionSource() }
                    BasicTextField(
                        value = enteredCode.value,
                        textStyle = MaterialTheme.typography.bodyLarge,
                        onValueChange = {
                            if (it.length < CODE_MAX_LENGTH) {
                                // A change that would reach CODE_MAX_LENGTH is dropped whole. A
                                // pasted ten-character code leaves the previous value in place
                                // rather than being cut down.
                                enteredCode.value = it
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                verifyCode(SMSVerificationViewModel.Companion.Source.KEYBOARD)
                            }
                        ),
                        decorationBox = { innerTextField ->
                            OutlinedTextFieldDefaults.DecorationBox(
                                value = enteredCode.value,
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = source,
                                placeholder = {
                                },
                                colors = colors,
                                container = {
                                },
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .focusRequester(requester),
                    )
                }
                Row(
                    modifier = Modifier
                        .height(46.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sms_text_icon),
                        contentDescription = ""
                    )
                    // Weights 0.8 and 0.2 split the width left after the icon between this label
                    // and the switch.
                    Text(
                        text = stringResource(id = R.string.text_me_when_ready),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(0.8f), color = Color.Black,
                    )
                    Switch(checked = switchState.value, onCheckedChange = {
                        switchState.value = it
                    }, modifier = Modifier.weight(0.2f), colors = SwitchDefaults.colors(
                        checkedThumbColor = primaryBlue, checkedTrackColor = primaryBlue10,
                        checkedBorderColor = primaryBlue10, uncheckedThumbColor = gray60,
                        uncheckedTrackColor = gray30, uncheckedBorderColor = gray30
                    )
                    )
                }
                PrimaryBlueButton(
                    onClick = {
                        verifyCode(SMSVerificationViewModel.Companion.Source.BUTTON)
                    },
                    enabled = buttonEnabled.value,
                    text = stringResource(id = R.string.submit),
                    height = 48,
                )
                // Resend reuses the same phoneNumber the screen was opened with and tags the
                // request with the RESEND action.
                SecondaryBlueCTAText(modifier = Modifier,
                    text = stringResource(id = R.string.resend_code_sentence_case),
                    onClick = {
                        model.requestConfirmationCode(
                            phoneNumber,
                            SMSVerificationViewModel.Companion.RequestCodeAction.RESEND
                        )

                    }
                )
                Text(
                    text = stringResource(id = R.string.sms_charges_disclaimer),
                    color = gray70,
                    style = MaterialTheme.typography.bodyExtraSmall
                )
            }
            // Composed after the Column inside the same Box, so an error message is drawn on top
            // of the bottom of the scrollable content, 24 dp above the Box's bottom edge.
            when (smsState.value) {
                SMSVerificationViewModel.SMSVerificationState.SMSRequestCodeError -> ErrorMessage(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    message = stringResource(R.string.could_not_send_code)
                )

                is SMSVerificationViewModel.SMSVerificationState.SMSRequestCodeSuccess -> {

                }

                SMSVerificationViewModel.SMSVerificationState.SMSVerificationError -> ErrorMessage(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    message = stringResource(R.string.could_not_verify_code)
                )

                // The hosting activity reports RESULT_OK to its caller and closes. If no activity
                // was found, nothing happens and the screen stays.
                SMSVerificationViewModel.SMSVerificationState.SMSVerificationSuccess -> {
                    activity?.run {
                        this.setResult(Activity.RESULT_OK)
                        this.finish()
                    }
                }

                // Loading and the initial null render nothing extra, leaving the form as it is.
                SMSVerificationViewModel.SMSVerificationState.Loading, null -> Unit
            }
        }
    }
}


// Groups the digits with spaces and masks every digit except the last two.
fun MaskedPhoneNumber(phoneNumber: String): String {
    // For a ten-character number, 10 - 4 = 6 divides by 3, so skipCount is 4: a three-character
    // group plus its inserted space. For eleven characters, 7 % 3 = 1 gives 5: a four-character
    // group plus its space.
    val skipCount = (phoneNumber.length - 4).let {
        if (it % 3 == 0) {
            4
        } else {
            5
        }
    }
    var phoneNumberDashes = phoneNumber
    var start = 3
    // Number of spaces to insert. For inputs of four characters or fewer this is zero or negative,
    // and the loop does not run.
    var remainingCount = (phoneNumber.length - 4) / 3
    // For "1234567890", a space at index 3 gives "123 4567890", then start becomes 7 and a space
    // there gives "123 456 7890". For "12345678901" the second space lands at 8, giving "123 4567
    // 8901".
    while (remainingCount > 0) {
        phoneNumberDashes =
            StringBuilder(phoneNumberDashes).insert(start, " ")
                .toString()
        // Later indices already include the spaces inserted earlier, which is why skipCount counts
        // the space as well as the group.
        start += skipCount
        remainingCount--
    }
    val formattedNumber = phoneNumberDashes
    // Every non-space character before the last two becomes a bullet, including non-digits such as
    // a leading plus, so "123 456 7890" becomes "••• ••• ••90". take needs a non-negative count,
    // so the input must be at least two characters long.
    return formattedNumber.take(formattedNumber.length - 2)
        .map { character ->
            if (character == ' ') {
                " "
            } else {
                "\u2022"
            }
        }.joinToString(separator = "")
        .plus(
            formattedNumber
                .takeLast(2)
        )

}

/**
 * Renders the screen in the app theme with the default model argument and a ten-digit number,
 * whose instruction line shows "••• ••• ••90".
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewVerifyCodeScreen() {
    MiteVelAppTheme {
        VerifyCodeScreen(
            phoneNumber = "1234567890",
            onNavigateBack = {}
        )
    }
}
