/*
 * Builds the sign-up form, which collects an email, a password and a chosen school, and also
 * offers Google sign-in and a link back to login. SignUpScreen collects view-model flows for the
 * progress dialog, the screen error banner and the selected school, and it owns the field and
 * error states that it hands down to SignUpUI. On the create-account tap, handleSignUpAction
 * checks all three inputs, sets their error flags and passes the values to the hosting
 * LoginSignUpActivity only when every check passes. Google results return through an
 * activity-result launcher made in SignUpScreen and go on to handleGoogleResult.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.ui.Components.DividerWithText
import com.mitevel.mitevel.ui.Components.EmailField
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.PasswordField
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.ReadOnlyInputField
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.Components.emailFieldValidationCallback
import com.mitevel.mitevel.ui.Components.getBlackSpanStyle
import com.mitevel.mitevel.ui.Components.getGraySpanStyle
import com.mitevel.mitevel.ui.Components.getLinkSpanStyle
import com.mitevel.mitevel.ui.Components.passwordFieldValidationCallback
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient

@Composable
fun SignUpScreen(
    googleApiClient: GoogleApiClient,
    navHostController: NavHostController,
    loginConfigViewModel: LoginConfigurationViewModel = hiltViewModel(),
    autocompleteViewModel: AutocompleteViewModel = hiltViewModel()
) {

    // These two flows drive the progress dialog below: one decides whether it shows, the other
    // sets the text it shows.
    val progressDialogVisibilityState = loginConfigViewModel.getProgressViewVisibilityState().collectAsState()
    val progressDialogTextState = loginConfigViewModel.progressViewTextState.collectAsState()


    // Both come from loginConfigViewModel, not the autocomplete model, and are passed to SignUpUI
    // as the banner's visibility and message.
    val autoCompleteErrorMessageTextState = loginConfigViewModel.screenErrorMessageTextState.collectAsState()
    val autoCompleteErrorVisibilityState = loginConfigViewModel.getScreenErrorVisibilityState().collectAsState()

    // The collected query string is what SignUpUI and handleSignUpAction treat as the selected
    // school, so a blank value counts as no school chosen.
    val showSuggestionsList = autocompleteViewModel.schoolQuery.collectAsState()

    // Starts true and is set false at the end of the first composition, so only the first pass
    // reaches the field validation callbacks with true; being saveable, it stays false after the
    // activity is recreated.
    val isLaunchState = rememberSaveable { mutableStateOf(true) }

    val context = LocalContext.current

    // The dialog is built once per composition and is not cancelable, so the view model's
    // visibility flag closes it, or the screen leaving composition.
    val progressDialogState = remember {
        mutableStateOf(
            MaterialDialog.Builder(context).widgetColor(ContextCompat.getColor(context, R.color.navy_blue))
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .itemsColor(ContextCompat.getColor(context, R.color.navy_blue))
                .progress(true, 0).cancelable(false).build()
        )
    }

    // Runs on every recomposition, so the text is refreshed each time, while the isShowing check
    // keeps show from being called again on a dialog that is already open.
    if (progressDialogVisibilityState.value) {
        progressDialogState.value.setContent(progressDialogTextState.value)
        if (!progressDialogState.value.isShowing) {
            progressDialogState.value.show()
        }
    } else {
        progressDialogState.value.dismiss()
    }
    // Keyed on Unit, so it is set up once and its dismiss runs only when the screen leaves
    // composition, which stops the dialog window from outliving the screen.
    DisposableEffect(Unit) {
        onDispose {
            progressDialogState.value.dismiss()
        }
    }
    // Keyed on Unit, so isFacebookEnabled is called once each time the screen enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        Log.d("LOGIN_ACTION", "Launched effect is happening here")
        loginConfigViewModel.isFacebookEnabled()
    }

    // Field text is saveable and survives recreation, but the error flags below use plain remember
    // and start false again afterwards.
    val emailFieldState = rememberSaveable { mutableStateOf("") }
    val passwordFieldState = rememberSaveable { mutableStateOf("") }
    val emailErrorState = remember { mutableStateOf(false) }
    val passwordErrorState = remember { mutableStateOf(false) }
    val selectedSchoolErrorState = remember { mutableStateOf(false) }

    // Only a RESULT_OK result with non-null data is handled, so a cancelled or empty Google
    // sign-in does nothing; handleGoogleResult also receives the email state.
    val googleAuthLauncherResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(), onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The non-null assertion relies on the data check in the condition above.
                val googleSignInIntent = Auth.GoogleSignInApi.getSignInResultFromIntent(result.data!!)
                handleGoogleResult(googleSignInIntent, googleApiClient, loginConfigViewModel, emailFieldState, context)
            }
        })

    SignUpUI(
        emailFieldState,
        passwordFieldState,
        showSuggestionsList.value,
        emailErrorState,
        passwordErrorState,
        selectedSchoolErrorState,
        googleApiClient,
        googleAuthLauncherResult,
        navHostController,
        autoCompleteErrorVisibilityState.value,
        autoCompleteErrorMessageTextState.value, isLaunchState
    )
    // Set after SignUpUI is called, so that call still sees true on the first composition.
    isLaunchState.value = false

}

/**
 * Lays out the form inside a Scaffold with a top bar, a scrollable column of fields and buttons,
 * and an error banner drawn over the column when screenErrorVisibilityState is true. All field and
 * error state is owned by the caller and only read or written here.
 */
@Composable
fun SignUpUI(
    emailFieldState: MutableState<String>,
    passwordFieldState: MutableState<String>,
    selectedSchool: String,
    emailErrorState: MutableState<Boolean>,
    passwordErrorState: MutableState<Boolean>,
    schoolErrorState: MutableState<Boolean>,
    mGoogleApiClient: GoogleApiClient,
    googleLauncherResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    navHostController: NavHostController,
    screenErrorVisibilityState: Boolean,
    screenErrorMessageState: String,
    isLaunch: MutableState<Boolean>,
    loginConfigViewModel: LoginConfigurationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(stringResource(id = R.string.join_course_hero), {
                // popBackStack returns false when there is nothing to pop; only then does back
                // fall through to the activity's dispatcher, and only if the host is a
                // LoginSignUpActivity.
                if (!navHostController.popBackStack()) {
                    if (activity is LoginSignUpActivity) {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        },

    ) {
        val focusManager = LocalFocusManager.current
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = it.calculateTopPadding(), end = 24.dp)
                    .pointerInput(Unit) {
                        // A tap anywhere on the column takes focus away from the text fields.
                        detectTapGestures(onTap = {
                            focusManager.clearFocus()
                        })
                    }
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 15.dp, bottom = 32.dp),
                    painter = painterResource(id = R.drawable.mitevel_logo),
                    contentDescription = "Acme Study logo"
                )
                val passwordVisibilityState = remember { mutableStateOf(false) }
                // When the field reports true, the screen-level error banner is hidden before the
                // field's own validation callback runs with the launch flag.
                EmailField(emailFieldState, emailErrorState) {
                    if (it) {
                        loginConfigViewModel.updateScreenErrorVisibility(false)
                    }
                    emailFieldValidationCallback(isLaunch, emailFieldState, emailErrorState)
                }
                PasswordField(passwordFieldState, passwordErrorState, passwordVisibilityState) {
                    if (it) {
                        loginConfigViewModel.updateScreenErrorVisibility(false)
                    }
                    passwordFieldValidationCallback(isLaunch, passwordFieldState, passwordErrorState)
                }
                SchoolField(selectedSchool, schoolErrorState)

                // resetStates runs first, then the inputs are checked with the current school
                // value and the activity.
                PrimaryBlueButton(onClick = {
                    loginConfigViewModel.resetStates()
                    handleSignUpAction(
                        emailFieldState,
                        passwordFieldState,
                        selectedSchool,
                        emailErrorState,
                        passwordErrorState,
                        schoolErrorState,
                        activity
                    )
                }, modifier = Modifier.padding(top = 24.dp), text = stringResource(R.string.create_account))
                DividerWithText(text = stringResource(id = R.string.or))
                GoogleLoginButton(googleLauncherResult, mGoogleApiClient)
                LoginLink(navHostController)
                RecaptchaDisclaimerText()
            }
        }
        // Drawn after the Box in the same content slot, so it sits on top of the form, offset 16dp
        // below the scaffold's top padding.
        if (screenErrorVisibilityState) {
            ErrorMessage(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = it.calculateTopPadding() + 16.dp
                ),
                message = screenErrorMessageState
            ) {
                // Closing the banner only clears the view model's visibility flag; the message
                // text is left as it is.
                loginConfigViewModel.updateScreenErrorVisibility(false)
            }
        }

    }
}

/**
 * Shows a plain prompt followed by a styled sign-in link, and navigates to the login route only
 * when the tap lands on the annotated link text.
 */
@Composable
fun LoginLink(navHostController: NavHostController) {
    val hasAccountString = stringResource(id = R.string.have_an_account)
    val loginString = stringResource(id = R.string.sign_in)
    val signInAnnotatedText = buildAnnotatedString {
        withStyle(getBlackSpanStyle(16)) {
            append(hasAccountString)
        }
        // The two spaces separate the black prompt from the link span.
        append("  ")
        withStyle(getLinkSpanStyle(16)) {
            // Both tag and value are the sign-in string; the click handler checks only that some
            // annotation covers the tapped offset.
            pushStringAnnotation(loginString, loginString)
            append(loginString)
        }
    }
    ClickableText(
        text = signInAnnotatedText,
        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
        onClick = { offset ->
            signInAnnotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let {
                // popUpTo login without inclusive, plus launchSingleTop, means that with a back
                // stack of login then signup, the signup entry is popped and the existing login
                // entry is reused rather than a second one pushed.
                navHostController.navigate("login") {
                    popUpTo("login") {
                        inclusive = false
                    }
                    launchSingleTop = true
                }
            }
        }
    )
}

/**
 * Shows the chosen school in a read-only field; tapping the field sets a saveable flag that opens
 * SchoolSelectionScreen with the current suggestions, and the same flag is passed to that screen.
 */
@Composable
fun SchoolField(
    selectedSchool: String,
    schoolErrorState: MutableState<Boolean>,
    autocompleteViewModel: AutocompleteViewModel = hiltViewModel()
) {
    val schoolSuggestions = autocompleteViewModel.schoolSuggestionsList.collectAsState()
    // The true argument makes the sheet skip its partially expanded state.
    val sheetState = rememberModalBottomSheetState(true)

    // Saveable, so an open sheet stays open after the activity is recreated.
    val showSchoolSelectionSheet = rememberSaveable { mutableStateOf(false) }

    ReadOnlyInputField(
        Modifier.padding(top = 8.dp, bottom = 8.dp),
        stringResource(R.string.university_or_college),
        selectedSchool,
        schoolErrorState,
        stringResource(id = R.string.empty_university_error),
        onCardClickedState = showSchoolSelectionSheet
    )


    if(showSchoolSelectionSheet.value) {
        SchoolSelectionScreen(
            selectedSchool,
            sheetState,
            schoolSuggestions.value,showSchoolSelectionSheet
        )
    }
}
/**
 * Builds a small centered reCAPTCHA notice with two link spans, and opens the matching Google
 * privacy or terms URL in a view intent when one of them is tapped.
 */
@Composable
fun RecaptchaDisclaimerText() {

    val googleTermsOfService = stringResource(R.string.google_terms_url)
    val googlePrivacyPolicy = stringResource(R.string.google_privacy_url)

    val recaptchaDisclaimerPrivacyString = stringResource(R.string.protected_by_recaptcha)
    val googlePrivacyString = stringResource(R.string.privacy_policy)
    val andString = stringResource(R.string.and)
    val tosTitleString = stringResource(R.string.terms_of_service)

    val recaptchaDisclaimerAnnotatedText = buildAnnotatedString {
        withStyle(getGraySpanStyle(12)) {
            append(recaptchaDisclaimerPrivacyString)
        }
        withStyle(getLinkSpanStyle(12)) {
            // The tags, not the shown text, decide which URL the click handler opens.
            pushStringAnnotation("googlePrivacy", googlePrivacyString)
            append(googlePrivacyString)
        }
        withStyle(getGraySpanStyle(12)) {
            append(andString)
        }
        withStyle(getLinkSpanStyle(12)) {
            pushStringAnnotation("googleTerms", tosTitleString)
            append(tosTitleString)
        }
    }
    val context = LocalContext.current
    ClickableText(
        text = recaptchaDisclaimerAnnotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp),
        style = TextStyle(textAlign = TextAlign.Center, lineHeight = 20.sp),
        onClick = { offset ->
            var urlString = ""
            recaptchaDisclaimerAnnotatedText.getStringAnnotations(offset, offset).forEach {
                if (it.tag == "googleTerms") {
                    urlString = googleTermsOfService
                } else if (it.tag == "googlePrivacy") {
                    urlString = googlePrivacyPolicy
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                context.startActivity(intent)
            }
        }
    )

}


/**
 * Validates the email, password and school, writes each result into its error state and, when none
 * fail, starts account creation through the hosting activity.
 */
fun handleSignUpAction(
    emailFieldState: MutableState<String>,
    passwordFieldState: MutableState<String>,
    selectedSchool: String,
    emailErrorState: MutableState<Boolean>,
    passwordErrorState: MutableState<Boolean>,
    selectedSchoolErrorState: MutableState<Boolean>,
    activity: Context?
) {
    // All three flags are assigned before the combined check, so every invalid field shows its
    // error at once; for example, a valid email and password with a school of "  " sets only the
    // school error and skips createAccount.
    emailErrorState.value = !FormUtils.isValidEmail(emailFieldState.value)
    passwordErrorState.value = !FormUtils.isValidPassword(passwordFieldState.value)
    selectedSchoolErrorState.value = selectedSchool.isBlank()
    if (!emailErrorState.value && !passwordErrorState.value && !selectedSchoolErrorState.value) {
        Log.d("SIGN_up", "Error free")
        // If the context is not a LoginSignUpActivity, valid input is logged as error free but no
        // account is created.
        if (activity is LoginSignUpActivity) {
            activity.createAccount(
                "signup",
                emailFieldState.value,
                passwordFieldState.value,
                selectedSchool
            )
        }
    } else {
        Log.d("SIGN_up", "Some error")
    }
}
