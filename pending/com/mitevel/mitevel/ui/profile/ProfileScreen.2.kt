package com.mitevel.mitevel.ui.profile

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ProfilePhotoState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ProfileUIState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ProfileUIState.LogOutState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ProfileUIState.LoggedInState
import com.mitevel.mitevel.ui.common.LearneoLogo

// Profile page: the logged-out or logged-in content, the logo, and an error
// banner shown over it when pausing or resuming a subscription fails.
@Composable
fun ProfileScreen(
  state: ProfileUIState,
  profilePhotoState: ProfilePhotoState,
  onLogin: () -> Unit = {},
  onLogOut: () -> Unit = {},
  onOptForNotifications: (Boolean) -> Unit = {},
  onPremierPurchased: () -> Unit = {},
  onPurchaseUnlocksCompleted: () -> Unit = {},
  onNavigateToAccount: () -> Unit = {},
  onImageUploaded: (Bitmap) -> Unit = {},
  onNavigateToTermsAndPolices: () -> Unit = {},
  onResumeActionInitiated: (() -> Unit)? = null,
  onResumeActionSuccess: (() -> Unit)? = null,
) {
  Scaffold(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.background)
      .padding(start =  24.dp, top = 16.dp, end = 24.dp)
  ) {
    // Held here rather than in the view model. Both states are handed to LoggedInScreen as
    // MutableState, so it can show the banner and set its message. They survive recomposition but
    // not leaving the composition.
    val showPauseOrResumeActionError = remember { mutableStateOf(false) }
    val pauseOrResumeActionErrorMessage = remember { mutableStateOf("") }

    Column(
      modifier = Modifier
        .padding(top = 21.dp)
        .verticalScroll(rememberScrollState())
    ) {
      Text(
        text = stringResource(id = R.string.profile),
        style = MaterialTheme.typography.headlineLarge.copy(
          color = Color.Black,
          fontWeight = FontWeight.Medium
        )
      )
      Spacer(modifier = Modifier.height(24.dp))
      // In the logged-in branch, the resume callback is wrapped: it runs the caller's callback, if
      // given, and then hides any visible error banner. The wrapper is remembered per callback, so
      // LoggedInScreen gets the same lambda until onResumeActionInitiated changes.
      when (state) {
        LogOutState ->
          LogOutScreen(
            onLogin = onLogin,
            onNavigateToTermsAndPolices = onNavigateToTermsAndPolices
          )

        is LoggedInState -> LoggedInScreen(
          state = state,
          profilePhotoState = profilePhotoState,
          onLogOut = onLogOut,
          onOptForNotifications = onOptForNotifications,
          onPremierPurchased = onPremierPurchased,
          onPurchaseUnlocksCompleted = onPurchaseUnlocksCompleted,
          onNavigateToAccount = onNavigateToAccount,
          onImageUploaded = onImageUploaded,
          onNavigateToTermsAndPolices = onNavigateToTermsAndPolices,
          onResumeActionInitiated = remember(onResumeActionInitiated) {{onResumeActionInitiated?.invoke(); showPauseOrResumeActionError.value = false}},
          pauseOrResumeActionErrorVisibility = showPauseOrResumeActionError,
          pauseOrResumeActionErrorMessage = pauseOrResumeActionErrorMessage,
          onResumeActionSuccess = onResumeActionSuccess
        )
      }
      Spacer(modifier = Modifier.height(48.dp))

      LearneoLogo(modifier = Modifier.align(Alignment.CenterHorizontally))

      Spacer(modifier = Modifier.height(50.dp))
    }
    // The banner is drawn after the Column in the same content lambda, so it sits on top of the
    // scrolled content. The Scaffold's top inset is passed so it can offset itself.
    if(showPauseOrResumeActionError.value) {
      // A blank message, including the initial empty one, falls back to R.string.pause_failed. The
      // dismiss lambda is remembered once and only hides the banner.
      PauseOrResumeActionError(
        it.calculateTopPadding(),
        pauseOrResumeActionErrorMessage.value.ifBlank {
          stringResource(R.string.pause_failed)
                                                    },
        remember { {showPauseOrResumeActionError.value = false} })
    }
  }
}
