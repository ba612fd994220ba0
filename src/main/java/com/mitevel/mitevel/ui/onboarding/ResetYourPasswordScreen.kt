/*
 * Renders a password-reset screen: the user types an email, it is checked locally, and only a
 * valid address is sent to the view model's forgotPassword. ResetYourPassword observes the view
 * model's forgot-password LiveData and turns each state into a progress flag and a screen-error
 * flag. The email text and email-error flag are created there and passed down to the fields and
 * the click handler, which write them. On success a white panel asking the user to check their
 * inbox is stacked over the fields in the same Box.
 */
package com.mitevel.mitevel.ui.onboarding

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel.ForgotPasswordState
import com.mitevel.mitevel.ui.Components.ClearTextFieldIcon
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.InputTextField
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.subHeading

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetYourPassword(emailID: String? = "", navHostController: NavHostController,
  model: LoginConfigurationViewModel = hiltViewModel()){
    // observeAsState yields null until the LiveData first holds a value, so the when below needs a
    // null branch that does nothing.
    val forgotPasswordState by model.getForgotPasswordLiveData().observeAsState()
    // rememberSaveable keeps the flag across configuration changes, but the dialog below is only
    // remembered and is rebuilt with the composition.
    val showProgress = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Built once per composition as an indeterminate spinner with cancelable(false), so the user
    // cannot dismiss it while a request runs.
    val progressDialog = remember {
        mutableStateOf(MaterialDialog.Builder(context)
          .widgetColor(ContextCompat.getColor(context, R.color.navy_blue))
          .backgroundColor(ContextCompat.getColor(context, R.color.white))
          .itemsColor(ContextCompat.getColor(context, R.color.navy_blue))
          .content(R.string.loading)
          .progress(true, 0)
          .cancelable(false)
          .build()
        )
    }
    // Dismissing on dispose stops the dialog window from outliving the screen when it leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { progressDialog.value.dismiss() }
    }
    // Runs on every recomposition; the isShowing check prevents repeated show calls, while the
    // else branch calls hide on each pass where the flag is false.
    if (showProgress.value) {
        if (!progressDialog.value.isShowing) {
            progressDialog.value.show()
            Log.d("PROGRESS_VIEW", "Showing")
        }
    } else {
        progressDialog.value.hide()
        Log.d("PROGRESS_VIEW", "Hiding")
    }

    // The cast lets a state built from the nullable emailID be passed to fields that take
    // MutableState<String>; the default "" starts the field empty.
    @Suppress("UNCHECKED_CAST")
    val emailFieldState = remember { mutableStateOf(emailID) } as MutableState<String>
    val emailFieldErrorState = remember { mutableStateOf(false) }
    val screenErrorState = remember { mutableStateOf(false) }

    // These writes happen during composition and trigger another pass. For example, LoadingState
    // sets showProgress to true, and the next pass shows the dialog.
    when(forgotPasswordState) {
        ForgotPasswordState.ForgotPasswordFailedState -> {
            showProgress.value = false
            screenErrorState.value = true
            Log.d("PROGRESS_VIEW", "Reset failed")
        }
        ForgotPasswordState.LoadingState -> {
            showProgress.value = true
            screenErrorState.value = false
        }
        ForgotPasswordState.ForgotPasswordSuccessState -> {
            showProgress.value = false
            screenErrorState.value = false
            Log.d("PROGRESS_VIEW", "Reset success")
        }
        // Null means no request has reported a state yet, so the flags keep their current values.
        null -> {}
    }
    // Resolved here so the back button's click lambda can reach the activity's back dispatcher.
    val activity = LocalContext.current.findActivity()
    MiteVelAppTheme {
        Scaffold(
          topBar = {
              TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        if (!navHostController.popBackStack()) {
                            // Reached only when popBackStack returns false, meaning nothing was
                            // left to pop; the screen then forwards back handling to the activity,
                            // but only if it is a LoginSignUpActivity.
                            if(activity is LoginSignUpActivity){
                                (activity as LoginSignUpActivity).onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    }) {
                        Icon(
                          Icons.Filled.ArrowBack,
                          contentDescription = null,
                          modifier = Modifier

                            .size(24.dp),
                          tint = Color.Black
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White, titleContentColor = Color.Black)
              )
          }
        ) { padding ->
            val focusManger = LocalFocusManager.current
            // A tap anywhere on the background clears focus from the email field.
            val handlerModifier = Modifier
              .fillMaxWidth()
              .background(Color.White)
              .pointerInput(Unit) {
                  detectTapGestures(onTap = {
                      focusManger.clearFocus()
                  })
              }
            // Box draws its children in order, so the error message sits over the fields and the
            // success panel is drawn on top of both.
            Box(modifier = handlerModifier) {
                ResetPasswordFields(padding.calculateTopPadding(), emailFieldState, emailFieldErrorState)
                if(screenErrorState.value) {
                    // The vertical padding places the message just below the top bar. Its dismiss
                    // callback clears the flag, and the flag is set again only on a later
                    // ForgotPasswordFailedState.
                    ErrorMessage(modifier = Modifier.padding(horizontal = 24.dp, vertical = padding.calculateTopPadding() + 16.dp), message = stringResource(R.string.failed_to_reset_password)) {
                        screenErrorState.value = false
                    }
                }
                // Driven by the observed state itself rather than a remembered flag, so the panel
                // stays up for as long as the LiveData holds the success state.
                if(forgotPasswordState is ForgotPasswordState.ForgotPasswordSuccessState) {
                    ResetPasswordSuccess(padding.calculateTopPadding() + 80.dp)
                }
            }
        }
    }
}

@Composable
private fun ResetPasswordFields(topPadding: Dp, emailFieldState: MutableState<String>,
  emailFieldErrorState: MutableState<Boolean>, model: LoginConfigurationViewModel = hiltViewModel()) {
    // topPadding is the Scaffold's top inset, so the column starts 24dp below the top bar instead
    // of underneath it.
    Column(modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .padding(horizontal = 24.dp, vertical = 24.dp + topPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(R.string.reset_your_password),
          color = Color.Black, style = MaterialTheme.typography.subHeading)
        Text(text = stringResource(R.string.enter_ch_email_for_pwd_reset),
          modifier = Modifier.padding(top = 24.dp),
          style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal), color = gray70)

        // The field and ClearTextFieldIcon share the same text and error states, so the icon can
        // clear both.
        InputTextField(modifier = Modifier.padding(top = 24.dp), nonErrorLabelText = stringResource(R.string.email),
          textFieldValueState = emailFieldState , showErrorState = emailFieldErrorState,
          errorLabelText = stringResource(R.string.enter_a_valid_email_address), trailingIconComposable = {
              ClearTextFieldIcon(emailFieldState, emailFieldErrorState)
          }, visualTransformation = VisualTransformation.None,
          keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email)
        )
        // The click reads emailFieldState.value at the moment of the tap. The model comes from
        // hiltViewModel(), which resolves from the same ViewModelStoreOwner as the parent's, so
        // the request reaches the view model the screen observes.
        PrimaryBlueButton(onClick = { handleResetPasswordAction(emailFieldState.value, emailFieldErrorState, model)},
          modifier = Modifier.padding(top = 16.dp), text = stringResource(R.string.reset_password))
    }
}

/**
 * Fills the whole area with a white background so it hides the fields beneath it in the parent
 * Box; topPadding sets where the icon and text start.
 */
@Composable
private fun ResetPasswordSuccess(topPadding: Dp) {
    Box(modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .background(Color.White)) {
        Column(modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight()
          .padding(top = topPadding),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.ic_email), contentDescription = "Email")
            Text(text = stringResource(R.string.check_inbox), modifier = Modifier
              .padding(top = 16.dp), color = Color.Black, style = MaterialTheme.typography.subHeading)
            Text(text = stringResource(R.string.account_matches_will_receive_email),
              modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
              color = gray70, style = MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Center, fontWeight = FontWeight.Normal))
        }
    }
}


/**
 * The error flag is recomputed on every tap, so a valid address clears an earlier error. For
 * example, "abc" sets the flag to true and sends nothing; a valid address sets it to false and
 * calls forgotPassword.
 */
private fun handleResetPasswordAction(email: String, emailFieldErrorState: MutableState<Boolean>, loginConfigViewModel: LoginConfigurationViewModel) {
    emailFieldErrorState.value = !FormUtils.isValidEmail(email)
    if(!emailFieldErrorState.value) {
        loginConfigViewModel.forgotPassword(email)
    }
}

/**
 * Preview only: shows the success panel with a 24dp top offset, without a view model or
 * navigation.
 */
@Preview
@Composable
fun TestUI() {
    ResetPasswordSuccess(24.dp)
}
