/*
 * Collects a country code and a phone number, joins them into one "+" prefixed string, hands it to
 * the caller and asks the view model to request a confirmation code. All input and focus state
 * lives in remembered locals inside RequestCodeScreen. Each field's focus flag sets that field's
 * border color and drawing order on every recomposition. The Continue button and the keyboard Done
 * action both go through the same submit lambda, and only while both fields are non-blank.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.sms

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.primaryBlue40

/**
 * onValueChange accepts an edit only when the new length is below this, so the country code holds
 * at most 4 characters; typing a fifth character leaves the value unchanged.
 */
const val COUNTRY_CODE_LIMIT = 5
/**
 * Same rule for the phone number: at most 24 characters are accepted, and longer input is dropped
 * whole rather than truncated.
 */
const val PHONE_NUM_LIMIT = 25

/**
 * Takes the view model from Hilt by default. onContinue receives the full "+<code><number>" string
 * before the confirmation-code request is sent.
 */
@Composable
fun RequestCodeScreen(
        model: SMSVerificationViewModel = hiltViewModel(),
        onContinue: (String) -> Unit
) {
    val context = LocalContext.current
    // May be null, which is why the back handler below uses a safe call.
    val activity = context.findActivity()
    var phoneNumber by remember { mutableStateOf("") }
    // Prefilled with "1", so the button is enabled as soon as a phone number is typed.
    var countryCode by remember { mutableStateOf("1") }
    var countryCodeFocused by remember { mutableStateOf(false) }
    // Starts true, so the phone border is drawn in the focus color until a focus callback reports
    // otherwise.
    var phoneNumberFocused by remember { mutableStateOf(true) }
    // The initial values of both border colors are overwritten on every composition by the focus
    // checks below.
    var borderColorPhoneNumber by remember { mutableStateOf(gray60) }
    var borderColorCountryCode by remember { mutableStateOf(gray60) }

    // Colors are recomputed from the focus flags set in onFocusChanged, so a focus change
    // recomposes with the new border color.
    if (countryCodeFocused) borderColorCountryCode = primaryBlue40
    else borderColorCountryCode = gray60

    if (phoneNumberFocused) borderColorPhoneNumber = primaryBlue40
    else borderColorPhoneNumber = gray60

    var isButtonEnabled by remember { mutableStateOf(false) }
    // Recomputed on each composition, so it always reflects the current text; for example, code
    // "1" with an empty number gives false, and whitespace-only input also counts as blank.
    isButtonEnabled = phoneNumber.isNotBlank() && countryCode.isNotBlank()

    // Builds the number as "+" + code + number with no separator; code "44" and number
    // "2071234567" give "+442071234567". onContinue runs before the view model request, and source
    // records whether the keyboard or the button triggered it.
    val onContinueMiteVel = { source: SMSVerificationViewModel.Companion.Source ->
        val countryCodeWithPlus = "+$countryCode$phoneNumber"
        onContinue(countryCodeWithPlus)
        model.requestConfirmationCode(countryCodeWithPlus, source = source)
    }
    // Used only by the phone field's decoration box; it sets the text color, a white container and
    // a gray placeholder.
    val colors = TextFieldDefaults.colors(
            unfocusedTextColor = Color.Black,
            focusedTextColor = Color.Black,
            unfocusedContainerColor = Color.White,
            focusedContainerColor = Color.White,
            unfocusedPlaceholderColor = gray60,
            focusedPlaceholderColor = gray60
    )

    // Rounds only the left-hand corners; it is applied to the country-code box on the left.
    val bottomRoundCornerShape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = 8.dp
    )
    // Rounds only the right-hand corners, for the phone box, so the two boxes together look like
    // one rounded field.
    val topRoundCornerShape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 8.dp,
            bottomEnd = 8.dp,
            bottomStart = 0.dp
    )

    // The back icon finishes the hosting activity rather than navigating within it.
    Scaffold(
            topBar = {
                WhiteCenterAlignedTopBarWithBackIcon(
                        onBackButtonPressed = {
                            activity?.finish()
                        },
                        showDivider = false
                )
            },
            content = { paddingValues ->
                Column(
                        modifier = Modifier
                                .padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        top = paddingValues.calculateTopPadding() + 24.dp,
                                )
                ) {
                    // Heading text with a fixed weight of 500 and black color, independent of the
                    // theme's text color.
                    Text(
                            text = stringResource(R.string.enter_phone_number),
                            style = MaterialTheme.typography.headlineMedium,
                            fontWeight = FontWeight(500),
                            color = Color.Black
                    )
                    Text(
                            color = gray70, text = stringResource(R.string.complete_one_time_verification),
                            modifier = Modifier
                                    .padding(top = 16.dp)
                    )
                    // The fixed 56dp height lets both boxes fill the same height; the weights
                    // split the width one quarter to three quarters.
                    Row(modifier = Modifier
                            .padding(top = 24.dp)
                            .height(56.dp)
                            .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically) {

                        // Country code; the focused field is drawn above the other so its border shows
                        Box(
                                modifier = Modifier
                                        .border(
                                                border = BorderStroke(
                                                        1.5.dp, borderColorCountryCode
                                                ),
                                                shape = bottomRoundCornerShape
                                        )
                                        .weight(0.25F)
                                        .zIndex(if (countryCodeFocused) 1F else 0F)
                        ) {
                            // Fills the box and centers its children, so "+" and the code stay
                            // together in the middle of the box.
                            Row(modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                        text = "+",
                                        color = Color.Black
                                )
                                // IntrinsicSize.Min makes the field only as wide as its text, so
                                // "+" sits right next to the digits instead of at the box's edge.
                                BasicTextField(
                                        value = countryCode,
                                        onValueChange = {
                                            if (it.length < COUNTRY_CODE_LIMIT) countryCode = it
                                        },
                                        modifier = Modifier
                                                .width(IntrinsicSize.Min)
                                                .onFocusChanged {
                                                    // Drives both the border color and the zIndex of
                                                    // this box; hasFocus is used so that focus anywhere
                                                    // inside the field counts.
                                                    countryCodeFocused = it.hasFocus
                                                },
                                        textStyle = MaterialTheme.typography.bodyLarge,
                                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                        singleLine = true,
                                )
                            }
                        }
                        // Phone number; shifted left so the adjoining borders overlap
                        Box(
                                modifier = Modifier
                                        .weight(0.75F)
                                        .fillMaxHeight()
                                        .offset(x = (-1.5).dp)
                                        .border(
                                                border = BorderStroke(
                                                        1.5.dp, borderColorPhoneNumber
                                                ),
                                                shape = topRoundCornerShape
                                        )
                                        .zIndex(if (phoneNumberFocused) 1F else 0F)
                        ) {
                            // Phone keyboard type with a Done action; the length limit is the only
                            // check on what is entered.
                            BasicTextField(
                                    value = phoneNumber,
                                    modifier = Modifier.onFocusChanged {
                                        phoneNumberFocused = it.hasFocus
                                    },
                                    onValueChange = {
                                        if (it.length < PHONE_NUM_LIMIT) phoneNumber = it
                                    },
                                    textStyle = MaterialTheme.typography.bodyLarge,
                                    keyboardOptions = KeyboardOptions(
                                            keyboardType = KeyboardType.Phone,
                                            imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                            onDone = {
                                                if (isButtonEnabled) {
                                                    // Guarded by the same flag as the button, so
                                                    // pressing Done with an empty field does nothing.
                                                    onContinueMiteVel(SMSVerificationViewModel.Companion.Source.KEYBOARD)
                                                }
                                            }
                                    ),
                                    decorationBox = { innerTextField ->
                                        OutlinedTextFieldDefaults.DecorationBox(
                                                value = phoneNumber,
                                                innerTextField = innerTextField,
                                                enabled = true,
                                                singleLine = true,
                                                visualTransformation = VisualTransformation.None,
                                                interactionSource = remember { MutableInteractionSource() },
                                                placeholder = { Text(text = stringResource(R.string.phone_number)) },
                                                colors = colors,
                                                container = {}
                                        )
                                    },
                            )
                        }
                    }
                    // Submits with the BUTTON source; it is disabled until both fields are
                    // non-blank, matching the keyboard Done path.
                    PrimaryBlueButton(
                            onClick = { onContinueMiteVel(SMSVerificationViewModel.Companion.Source.BUTTON) },
                            text = stringResource(id = R.string.continue_text),
                            enabled = isButtonEnabled,
                            modifier = Modifier
                                    .padding(top = 24.dp),
                            height = 48
                    )
                }
            }
    )

}

/**
 * Renders the screen for the IDE preview.
 */
@Preview
@Composable
fun PreviewRequestCodeScreen() {
    // Wrapped in the app theme so the MaterialTheme typography used by the screen resolves to the
    // app's styles.
    MiteVelAppTheme {
        // The trailing lambda is onContinue and does nothing, while the model argument keeps its
        // hiltViewModel default.
        RequestCodeScreen {}
    }
}
