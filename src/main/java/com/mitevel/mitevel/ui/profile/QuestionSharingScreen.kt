/*
 * Lets the user switch chat question sharing between "allow" and "deny". The first overload reads
 * state from a ProfileViewModel and passes it to the second, which draws the two options, a
 * disclaimer and an overlay. The overlay depends on the consent update state. Tapping an option
 * calls the view model's updateChatConsent only when the stored consent differs from the tapped
 * value, so the view model's flows drive what is redrawn. The previews feed the second overload
 * fixed users and states.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.ClickableTextWithTooltip
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.RadioOption
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray10
import com.mitevel.mitevel.ui.theme.gray80

/**
 * The view model is scoped to the activity found from the current context, so this screen shares
 * the instance with other composables under that activity rather than holding its own copy.
 */
@Composable
fun QuestionSharingScreen(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    onBackButtonPressed: () -> Unit
) {
    val uiState = model.profileUIState.collectAsState().value
    // The profile state must be LoggedInState whenever this screen is composed; any other state
    // makes this cast throw a ClassCastException.
    val userInformation = (uiState as ProfileViewModel.ProfileUIState.LoggedInState).userInformation
    // Collected separately from the profile state so the loading and error overlay follows the
    // update request on its own.
    val questionSharingState = model.updateChatConsentState.collectAsState().value

    QuestionSharingScreen(
        userInformation = userInformation,
        questionSharingState = questionSharingState,
        onBackButtonPressed = onBackButtonPressed,
        onUpdateConsent = { consent -> model.updateChatConsent(consent) }
    )
}

/**
 * The defaulted callbacks let the previews call this overload with only a user and a state.
 */
@Composable
fun QuestionSharingScreen(
    userInformation: UserInfo,
    questionSharingState: ProfileViewModel.UpdateChatConsentState,
    onBackButtonPressed: () -> Unit = {},
    onUpdateConsent: (String) -> Unit = {},
) {
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = stringResource(R.string.question_sharing),
                onBackButtonPressed = onBackButtonPressed,
                false
            )
        }
    ) { innerPadding ->
        Box {
            // The Box stacks the overlay from the when block below on top of this column. The
            // column applies the Scaffold's inner padding first and then 16dp on each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Checked only when chatConsent is exactly "allow". A null value or any other
                // string leaves both options unchecked, for example "pending" selects neither.
                RadioOption(
                    text = stringResource(R.string.question_sharing_on),
                    subtext = stringResource(R.string.question_sharing_on_secondary_text),
                    isChecked = userInformation.chatConsent == "allow",
                    onCheckedChange = {
                        if (userInformation.chatConsent != "allow") {
                            // Reached only when the stored consent is not already "allow", so
                            // tapping the selected option sends no request.
                            onUpdateConsent("allow")
                        }
                    }
                )
                // The mirror of the first option for "deny". It has no divider because it is the
                // last option in the list.
                RadioOption(
                    text = stringResource(R.string.question_sharing_off),
                    subtext = stringResource(R.string.question_sharing_off_secondary_text),
                    showDivider = false,
                    isChecked = userInformation.chatConsent == "deny",
                    onCheckedChange = {
                        if (userInformation.chatConsent != "deny") {
                            onUpdateConsent("deny")
                        }
                    }
                )
                QuestionSharingDisclaimer()
            }

            // Loading covers the screen with a dialog. Error shows a fixed string resource and
            // ignores the message the error carries. Any other state, such as Success, adds
            // nothing.
            when (questionSharingState) {
                ProfileViewModel.UpdateChatConsentState.Loading -> {
                    LoadingDialog()
                }

                is ProfileViewModel.UpdateChatConsentState.Error -> {
                    // Pinned to the bottom centre of the Box and lifted 45dp, so it floats over
                    // the options instead of joining the column.
                    ErrorMessage(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 45.dp)
                            .padding(horizontal = 24.dp),
                        message = stringResource(R.string.question_sharing_error)
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun QuestionSharingDisclaimer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = gray10, shape = MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The result is the disclaimer text followed by an underlined label, for example
        // "…disclaimer text" plus an underlined second legal text.
        val annotatedLink = buildAnnotatedString {
            append(stringResource(R.string.question_sharing_disclaimer))
            val tooltipLabel = stringResource(R.string.legal_disclaimer_text_2)
            // Underlined label tagged so the tooltip can be shown on tap
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                // Pushed after the disclaimer is appended, so the "TOOLTIP" annotation covers only
                // the label text. The annotation's value is the label itself.
                pushStringAnnotation(tag = "TOOLTIP", annotation = tooltipLabel)
                append(tooltipLabel)
            }
        }

        // The tooltip shows a different string resource from the underlined label that opens it.
        ClickableTextWithTooltip(
            text = annotatedLink,
            style = MaterialTheme.typography.bodySmall.copy(
                color = gray80
            ),
            tooltipText = stringResource(R.string.terms_and_use_honor_code_first_tooltip)
        )
    }
}

/**
 * Shows "allow" selected with the loading dialog over the options.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun QuestionSharingScreenLoadingPreview() {
    MiteVelAppTheme {
        QuestionSharingScreen(
            userInformation = UserInfo().apply { setChatConsent("allow") },
            questionSharingState = ProfileViewModel.UpdateChatConsentState.Loading,
        )
    }
}

/**
 * The error carries "Network error", but the screen shows its own fixed error string instead.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun QuestionSharingScreenErrorPreview() {
    MiteVelAppTheme {
        QuestionSharingScreen(
            userInformation = UserInfo().apply { setChatConsent("deny") },
            questionSharingState = ProfileViewModel.UpdateChatConsentState.Error(null, "Network error")
        )
    }
}

/**
 * Success adds no overlay, so only the options and the disclaimer appear.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun QuestionSharingScreenPreview() {
    MiteVelAppTheme {
        QuestionSharingScreen(
            userInformation = UserInfo().apply { setChatConsent("allow") },
            questionSharingState = ProfileViewModel.UpdateChatConsentState.Success
        )
    }
}
