/*
 * Implements the Scaffold content lambda as a class. invoke hands the composer to callComposable,
 * which runs the private Content composable. All state lives with the caller: the code and the
 * switch are MutableStates it owns, hasInput gates Submit, and uiState is read on each composition
 * to pick an error message or to finish the activity. Submit and keyboard Done both go to
 * onSubmit, each tagged with its own Source. Resend goes straight to the view model with RESEND
 * and the same phone number.
 */
package com.mitevel.mitevel.ui.sms

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryBlueCTAText
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.RequestCodeAction
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.Source
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.primaryBlue40

/**
 * The body of SmsVerificationScreen's Scaffold (VerifyCodeViewModel's verify-code screen): the code
 * field, the "text me" switch ([textMeState], whose opposite is sent as the opt-out), Submit and
 * Resend, and the view model's state: errors as a message, a verified code or a paid question
 * closes the activity with RESULT_OK.
 */
class PaymentScreenContent(
    val context: Context,
    val activity: Activity?,
    val hasInput: MutableState<Boolean>,
    val onSubmit: (Any?) -> Any?,
    val viewModel: VerifyCodeViewModel,
    val phoneNumber: String,
    val focusRequester: FocusRequester,
    val codeState: MutableState<String>,
    val textFieldColors: TextFieldColors,
    val textMeState: MutableState<Boolean>,
    val uiState: State<UiState?>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * The changed flags are not passed on. callComposable receives only the composer.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        callComposable(composer) { Content(paddingValues) }
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // The Box lets the error message sit over the bottom of the column. Its top and bottom
        // insets are the Scaffold's padding plus 24dp each.
        Box(
            modifier = Modifier.padding(
                start = 16.dp,
                top = paddingValues.calculateTopPadding() + 24.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding() + 24.dp,
            ), contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls vertically, so its content stays reachable when it is taller than
            // the Box.
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(R.string.enter_confirmation_code),
                    fontWeight = FontWeight(500),
                    color = Color.Black,
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.fillMaxWidth()
                )
                // Fills the format with the number 6 and MaskedPhoneNumber's form of phoneNumber.
                // The format's placeholders must take these two arguments in this order.
                Text(
                    text = String.format(context.getString(R.string.enter_code_texted_to_number), 6, MaskedPhoneNumber(phoneNumber)),
                    color = gray70
                )
                // The field writes straight into codeState. focusRequester lets the caller move
                // focus here, and the number keyboard's Done key submits with Source.KEYBOARD.
                TextField(
                    value = codeState.value,
                    // Input is taken only while shorter than CODE_MAX_LENGTH.
                    onValueChange = { if (it.length < CODE_MAX_LENGTH) codeState.value = it },
                    modifier = Modifier.fillMaxWidth().height(56.dp)
                        .border(1.5.dp, primaryBlue40, RoundedCornerShape(8.dp))
                        .focusRequester(focusRequester),
                    singleLine = true,
                    colors = textFieldColors,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSubmit(Source.KEYBOARD) })
                )
                // The row has a fixed 46dp height. After the icon, the text and the switch share
                // the remaining width 0.8 to 0.2.
                Row(
                    modifier = Modifier.height(46.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_sms_text_icon), contentDescription = "")
                    Text(
                        text = stringResource(id = R.string.text_me_when_ready),
                        modifier = Modifier.padding(start = 10.dp).weight(0.8f), color = Color.Black
                    )
                    // The switch only flips textMeState. Nothing is sent until a submit passes the
                    // state on.
                    Switch(checked = textMeState.value, onCheckedChange = { textMeState.value = it }, modifier = Modifier.weight(0.2f))
                }
                // Enabled only while hasInput is true, which the caller updates.
                PrimaryBlueButton(
                    onClick = { onSubmit(Source.BUTTON) },
                    enabled = hasInput.value,
                    text = stringResource(id = R.string.submit),
                    height = 48,
                )
                // Resend leaves codeState as it is.
                SecondaryBlueCTAText(
                    text = stringResource(id = R.string.resend_code_sentence_case),
                    onClick = { viewModel.requestVerificationCode(phoneNumber, RequestCodeAction.RESEND) }
                )
            }
            // Only the three error states produce a message. Every other state, including null,
            // shows none. For example, PaymentError shows the payment_failed text.
            val message = when (uiState.value) {
                CodeRequestError -> stringResource(R.string.could_not_send_code)
                CodeVerificationError -> stringResource(R.string.could_not_verify_code)
                PaymentError -> stringResource(R.string.payment_failed)
                else -> null
            }
            if (message != null) {
                // Aligned to the Box's bottom edge, 24dp up, so it is drawn over the scrolling
                // column.
                ErrorMessage(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp), message = message)
            }
            // A verified code with nothing to pay, or a paid question, ends the screen.
            if (uiState.value == CodeVerified || uiState.value == PaymentDone) {
                // With no activity, nothing happens. The result is set before finish so that the
                // starting activity receives RESULT_OK.
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
