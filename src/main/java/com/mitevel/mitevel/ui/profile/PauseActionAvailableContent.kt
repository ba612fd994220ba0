/*
 * Shows a padded primary button labelled with the pause-subscription string. Tapping it asks the
 * view model to pause the subscription and also clears the error flag and error counter, which the
 * caller owns and passes in.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton

@Composable
internal fun PauseActionAvailableContent(
    showErrorState: MutableState<Boolean>,
    profileViewModel: ProfileViewModel,
    errorMessageShownCount: MutableIntState,
) {
  val text = stringResource(id = R.string.pause_subscription)
  // The error flag is set to false before the request and the counter is set to 0 after it, so the
  // message and tally from an earlier failure start fresh.
  PrimaryBlueButton(
    onClick = {
      showErrorState.value = false
      profileViewModel.pauseSubscription()
      errorMessageShownCount.intValue = 0
    },
    modifier = Modifier.padding(24.dp),
    text = text,
  )
}
