/*
 * Builds the login screen in Compose. It has an email and password form, a Google sign-in button
 * and a Facebook button shown only when the login configuration allows it. It also has links to
 * sign-up, password reset and three legal pages. LoginScreen reads progress, error and
 * configuration state from the view model, creates the Google and Facebook activity-result
 * launchers, and hands them with the field states to LoginUI. Submitting the form goes through
 * handleLoginAction, which validates both fields and passes them to LoginSignUpActivity. A modal
 * progress dialog is shown or dismissed on every recomposition from the view model's visibility
 * flag, and the Facebook callbacks and screen disposal clear that flag.
 */
package com.mitevel.mitevel.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.State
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
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.ui.Components.DividerWithText
import com.mitevel.mitevel.ui.Components.EmailField
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.PasswordField
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.Components.emailFieldValidationCallback
import com.mitevel.mitevel.ui.Components.getBlackSpanStyle
import com.mitevel.mitevel.ui.Components.getGraySpanStyle
import com.mitevel.mitevel.ui.Components.getLinkSpanStyle
import com.mitevel.mitevel.ui.Components.passwordFieldValidationCallback
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient

/**
 * Entry composable for the login route. The view model defaults to the Hilt instance for the
 * current ViewModelStoreOwner, and LoginUI and SignUpLink resolve theirs the same way.
 */
@Composable
fun LoginScreen(googleApiClient: GoogleApiClient,
                navHostController: NavHostController,
                loginConfigViewModel: LoginConfigurationViewModel = hiltViewModel()) {
    // Holds null until the LiveData first emits, and LoginUI treats null like any
    // non-FacebookEnabled value, so the Facebook button stays hidden until a FacebookEnabled state
    // arrives.
    val loginConfigurationLiveData = loginConfigViewModel.getLoginConfigurationLiveData().observeAsState()

    val loginManager = LoginManager.getInstance()
    // Remembered so the same CallbackManager outlives recompositions. The launcher contract below
    // and registerCallback in the DisposableEffect must use this one instance for Facebook
    // outcomes to reach the registered FacebookCallback.
    val callbackManager = remember {
        CallbackManager.Factory.create()
    }
    // The result lambda is empty because the contract is built with callbackManager, and outcomes
    // are handled by the FacebookCallback registered on that manager.
    val onLoginResult = rememberLauncherForActivityResult(
        loginManager.createLogInActivityResultContract(callbackManager, null)
    ) { /* No processing */ }

    // These four values drive the progress dialog and the error banner; each change in the view
    // model's flows recomposes this screen.
    val progressViewVisible by loginConfigViewModel.getProgressViewVisibilityState().collectAsState()
    val progressViewText by loginConfigViewModel.progressViewTextState.collectAsState()
    val screenErrorMessage by loginConfigViewModel.screenErrorMessageTextState.collectAsState()
    val screenErrorVisibility by loginConfigViewModel.getScreenErrorVisibilityState().collectAsState()

    // True only for the first composition, because it is set to false after LoginUI is composed.
    // Being saveable, the false value survives recreation, and it is passed into the field
    // validation callbacks.
    val isLaunch = rememberSaveable { mutableStateOf(true) }

    // Initialize the MaterialDialog
    val context = LocalContext.current
    // Built once per composition and reused. It is an indeterminate progress dialog that the user
    // cannot cancel, so the view model's visibility state closes it, or the screen leaving
    // composition.
    val materialDialogFiller = remember {
        mutableStateOf(
            MaterialDialog.Builder(context)
                .widgetColor(ContextCompat.getColor(context, R.color.navy_blue))
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .itemsColor(ContextCompat.getColor(context, R.color.navy_blue))
                .progress(true, 0).cancelable(false).build()
        )
    }

    // Runs in composition, not in an effect, so it re-executes on every recomposition. The text is
    // refreshed each time, the isShowing check stops a second show(), and the else branch calls
    // dismiss() again on each pass while the flag is false.
    if(progressViewVisible) {
        materialDialogFiller.value.setContent(progressViewText)
        if(!materialDialogFiller.value.isShowing) {
            materialDialogFiller.value.show()
        }
    } else {
        materialDialogFiller.value.dismiss()
    }

    // Keyed on Unit, so it runs once each time the screen enters composition. It calls
    // isFacebookEnabled on the view model, which is tied to the login configuration LiveData
    // observed above.
    LaunchedEffect(Unit) {
        Log.d("LOGIN_ACTION", "Launched effect is happening here")
        loginConfigViewModel.isFacebookEnabled()
    }

    // The email is saveable and survives configuration changes and process recreation. The
    // password and both error flags use plain remember, so they reset when the screen is
    // recreated.
    val emailFieldState = rememberSaveable { mutableStateOf("") }
    val passwordFieldState = remember { mutableStateOf("") }
    val isEmailInError = remember { mutableStateOf(false) }
    val isPasswordInError = remember { mutableStateOf(false) }

    // Only a RESULT_OK with a non-null Intent reaches handleGoogleResult. A cancelled sign-in or a
    // result without data is ignored, and emailFieldState is passed along with the other
    // arguments.
    val googleCallback = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleGoogleResult(signInResult, googleApiClient, loginConfigViewModel, emailFieldState, context)
        }
    }

    // Registers the Facebook callback when the screen enters composition and removes it on
    // dispose, so only one callback is attached per visit. Success, cancel and error all just
    // clear the progress flag.
    DisposableEffect(Unit) {
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    hideProgressView(loginConfigViewModel)
                }

                override fun onCancel() {
                    hideProgressView(loginConfigViewModel)
                }

                override fun onError(error: FacebookException) {
                    hideProgressView(loginConfigViewModel)
                }
            }
        )

        // Unregisters the callback so it cannot fire for a screen that is gone. The flag is reset
        // and the dialog dismissed directly, because no further recomposition will run to dismiss
        // it.
        onDispose {
            loginManager.unregisterCallback(callbackManager)
            hideProgressView(loginConfigViewModel)
            materialDialogFiller.value.dismiss()
        }
    }

    // All state is hoisted here, and LoginUI only reads it or writes back through the passed
    // MutableStates and the view model.
    LoginUI(
        loginConfigurationLiveData,
        emailFieldState,
        passwordFieldState,
        isEmailInError,
        isPasswordInError,
        googleApiClient,
        googleCallback,
        onLoginResult,
        navHostController,
        screenErrorVisibility,
        screenErrorMessage,
        isLaunch
    )
    // Written after LoginUI has composed, so only the first composition sees true.
    isLaunch.value = false
}

/**
 * Clears the view model's progress flag. The dialog itself is dismissed by LoginScreen on the
 * recomposition that follows.
 */
private fun hideProgressView(loginConfigViewModel: LoginConfigurationViewModel) {
    loginConfigViewModel.updateProgressViewVisibilityState(false)
}

/**
 * Stateless layout for the login form. It receives field and error states and both launchers, and
 * reports user actions to the view model, the NavHostController or the hosting activity.
 */
@Composable
private fun LoginUI(
    isFacebookEnabledState: State<LoginConfigurationViewModel.LoginConfigurationUIState?>,
    emailFieldState: MutableState<String>,
    passwordFieldState: MutableState<String>,
    emailErrorState: MutableState<Boolean>,
    passwordErrorState: MutableState<Boolean>,
    mGoogleApiClient: GoogleApiClient,
    googleLauncherResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    fbLauncher: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>,
    navHostController: NavHostController,
    screenErrorVisibilityState: Boolean,
    screenErrorMessageState: String,
    isLaunch: MutableState<Boolean>,
    loginConfigViewModel: LoginConfigurationViewModel = hiltViewModel()
) {
    // May be null when the context is not an activity, and it is used both for back handling and
    // for the login call.
    val activity = LocalContext.current.findActivity()
    val appBarTitle = stringResource(R.string.log_in)
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(appBarTitle, {
                // popBackStack returns false when the nav graph has nothing to pop. In that case
                // back is delegated to the activity's dispatcher only if the host is
                // LoginSignUpActivity, otherwise the tap does nothing.
                if (!navHostController.popBackStack() && activity is LoginSignUpActivity) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            })
        }
    ) { paddingValues ->
        val focusManager = LocalFocusManager.current
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = paddingValues.calculateTopPadding(), end = 24.dp)
                    // Clear the keyboard focus when tapping outside the fields
                    .pointerInput(Unit) {
                        // A tap on empty space in the column clears focus, which hides the soft
                        // keyboard.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
                    .verticalScroll(rememberScrollState())
            ) {
                Image(
                    painter = painterResource(R.drawable.mitevel_logo),
                    contentDescription = "Course Hero logo",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 15.dp, bottom = 32.dp)
                )

                // Kept in LoginUI, so the show/hide password toggle resets when LoginUI leaves
                // composition.
                val passwordVisibilityState = remember { mutableStateOf(false) }
                val secondaryToggleState = remember { mutableStateOf(false) }

                // The callback first hides the error banner when isChanged is true, so stale
                // server errors disappear while typing. It then runs the shared email validation,
                // which also receives isLaunch.
                EmailField(emailFieldState, emailErrorState, { isChanged ->
                    if (isChanged) {
                        loginConfigViewModel.updateScreenErrorVisibility(false)
                    }
                    emailFieldValidationCallback(isLaunch, emailFieldState, emailErrorState)
                })
                // Same pattern as the email field: hide the banner on change, then run the
                // password validation.
                PasswordField(passwordFieldState, passwordErrorState, passwordVisibilityState, { isChanged ->
                    if (isChanged) {
                        loginConfigViewModel.updateScreenErrorVisibility(false)
                    }
                    passwordFieldValidationCallback(isLaunch, passwordFieldState, passwordErrorState)
                })
                // Passes the current email text so the reset route can carry it as a query
                // argument.
                ForgotPasswordLink(emailFieldState.value, navHostController)
                // Clears the view model's screen states before validating, so a new attempt starts
                // without the previous error or progress.
                PrimaryBlueButton(
                    onClick = {
                        loginConfigViewModel.resetStates()
                        handleLoginAction(
                            emailFieldState,
                            passwordFieldState,
                            emailErrorState,
                            passwordErrorState,
                            activity
                        )
                    },
                    modifier = Modifier.padding(top = 24.dp),
                    text = stringResource(R.string.log_in)
                )
                DividerWithText(stringResource(R.string.or))
                // Google sign-in is always offered, while Facebook depends on the configuration
                // state checked below.
                GoogleLoginButton(googleLauncherResult, mGoogleApiClient)
                if (isFacebookEnabledState.value is LoginConfigurationViewModel.LoginConfigurationUIState.FacebookEnabled) {
                    FacebookLoginButton(fbLauncher)
                }
                SignUpLink(navHostController)
                CHDisclaimerText()
            }
            // Drawn after the Column inside the same Box, so the banner overlays the top of the
            // form instead of pushing it down. The close action clears the visibility flag in the
            // view model.
            if (screenErrorVisibilityState) {
                ErrorMessage(
                    Modifier.padding(
                        horizontal = 24.dp,
                        vertical = paddingValues.calculateTopPadding() + 16.dp
                    ),
                    screenErrorMessageState,
                    { loginConfigViewModel.updateScreenErrorVisibility(false) }
                )
            }
        }
    }
}

/**
 * Renders the "not a member yet" line with a tappable sign-up span that navigates to the signup
 * route.
 */
@Composable
fun SignUpLink(navHostController: NavHostController,
               model: LoginConfigurationViewModel = hiltViewModel()) {
    val annotatedText = buildAnnotatedString {
        withStyle(style = getBlackSpanStyle(16)) {
            append(stringResource(R.string.not_member_yet))
        }
        append("  ")
        withStyle(style = getLinkSpanStyle(16)) {
            // The tag and annotation are both the localized sign-up string. The click handler only
            // checks that some annotation exists at the offset, so their content does not matter.
            pushStringAnnotation(
                tag = stringResource(R.string.sign_up),
                annotation = stringResource(R.string.sign_up)
            )
            append(stringResource(R.string.sign_up))
        }
    }
    val modifier =
        Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = { offset ->
            annotatedText.getStringAnnotations(start = offset, end = offset).firstOrNull()
                ?.let {
                    model.resetStates() // Reset the States
                    // popUpTo signup, non-inclusive, together with launchSingleTop avoids stacking
                    // duplicates. For example, a back stack of signup then login pops login and
                    // reuses the existing signup, while login alone simply gains signup.
                    navHostController.navigate("signup") {
                        popUpTo("signup") {
                            inclusive = false
                        }
                        launchSingleTop = true
                    }
                }
        }
    )
}

/**
 * Tappable "forgot password" link that navigates to the reset route with the entered email.
 */
@Composable
private fun ForgotPasswordLink(
    emailId: String, navHostController: NavHostController
) {
    val annotatedText = buildAnnotatedString {
        withStyle(style = getLinkSpanStyle(16)) {
            pushStringAnnotation(
                tag = "forgotPwd", annotation = stringResource(R.string.forgot_password)
            )
            append(stringResource(R.string.forgot_password))
        }
    }
    val modifier =
        Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp)
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = { offset ->
            annotatedText.getStringAnnotations(start = offset, end = offset).firstOrNull()
                ?.let {
                    val resetPwdUrl = "resetPassword?emailId=${Uri.encode(emailId)}"
                    navHostController.navigate(resetPwdUrl) {
                        popUpTo(resetPwdUrl) {
                            inclusive = false
                        }
                        launchSingleTop = true
                    }
                }
        }
    )
}

/**
 * Centered small-print line with three tappable links, each opening a URL in an external viewer.
 */
@Composable
fun CHDisclaimerText() {
    // Read here because stringResource is composable and cannot be called inside the onClick
    // lambda.
    val termsOfUseURL = stringResource(R.string.terms_of_use_url)
    val honorCodeURL = stringResource(R.string.honor_code_url)
    val privacyPolicyURL = stringResource(R.string.privacy_policy_url)

    // Gray spans are plain text and link spans carry an annotation whose tag selects the URL in
    // the click handler.
    val annotatedText = buildAnnotatedString {
        withStyle(style = getGraySpanStyle(12)) {
            append(stringResource(R.string.by_continuing))
        }
        withStyle(style = getLinkSpanStyle(12)) {
            pushStringAnnotation(
                tag = "terms", annotation = stringResource(R.string.terms_of_use)
            )
            append(stringResource(R.string.terms_of_use))
        }
        withStyle(style = getGraySpanStyle(12)) {
            append(stringResource(R.string.and))
        }
        withStyle(style = getLinkSpanStyle(12)) {
            pushStringAnnotation(
                tag = "honorCode", annotation = stringResource(R.string.honor_code)
            )
            append(stringResource(R.string.honor_code))
        }
        withStyle(style = getGraySpanStyle(12)) {
            append(stringResource(R.string.read_our))
        }
        append(" ")
        withStyle(style = getLinkSpanStyle(12)) {
            pushStringAnnotation(
                tag = "privacy", annotation = stringResource(R.string.privacy_policy)
            )
            append(stringResource(R.string.privacy_policy))
        }
    }

    val context = LocalContext.current

    val style = TextStyle(
        lineHeight = 20.sp, textAlign = TextAlign.Center
    )
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 24.dp)
    // Iterates every annotation covering the tapped offset. A tap on gray text finds none and
    // opens nothing, while a tap on a link finds its one annotation.
    ClickableText(text = annotatedText, modifier = modifier, style = style, onClick = { offset ->
        annotatedText.getStringAnnotations(
            start = offset, end = offset
        ).forEach { annotation ->
            Log.d("LOGIN", annotation.item)
            // Maps the span tag to the URL resource read above.
            val url = when (annotation.tag) {
                "terms" -> {
                    termsOfUseURL
                }

                "honorCode" -> {
                    honorCodeURL
                }

                "privacy" -> {
                    privacyPolicyURL
                }

                else -> ""
            }
            val urlIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
            // Hands the URL to whichever app handles ACTION_VIEW.
            context.startActivity(urlIntent)
        }
    })
}

/**
 * Validates the form and starts an email login. Both checks always run, so both error flags update
 * even when the email alone is invalid.
 */
fun handleLoginAction(
    emailFieldState: MutableState<String>,
    passwordFieldState: MutableState<String>,
    emailErrorState: MutableState<Boolean>,
    passwordErrorState: MutableState<Boolean>,
    activity: Context?
) {
    // Each error flag is the inverse of the FormUtils result, and these writes recompose the
    // fields to show or clear their error display.
    emailErrorState.value = !FormUtils.isValidEmail(emailFieldState.value)
    passwordErrorState.value = !FormUtils.isValidPassword(passwordFieldState.value)

    // Dispatches only when both fields are valid and the context is a LoginSignUpActivity. A null
    // or other context does nothing.
    if(!emailErrorState.value && !passwordErrorState.value) {
        if(activity is LoginSignUpActivity) {
            // Calls createAccount with "login", the entered email and password, and an empty
            // fourth argument.
            activity.createAccount("login", emailFieldState.value, passwordFieldState.value, "")
        }
    }
}
