/*
 * Lets a premium user pause or resume a subscription, choosing one of three views from the user
 * info held by ProfileViewModel. SubscriptionModificationScreen reads profileUIState and shows the
 * pause view, the pause-unavailable view or the resume view. The pause and resume views call the
 * ViewModel when their button is tapped. Helper composables collect pauseSubState or
 * resumeSubState and copy the result into MutableState holders owned by the caller; those holders
 * drive the loading dialog, the error banner and the success dialog. Every view uses
 * SubscriptionChangeUI, which writes the scaffold's top inset into an int state that the error
 * banner reads to sit below the app bar.
 */
package com.mitevel.mitevel.ui.profile

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ResumeSubscriptionState
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray50
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

@Composable
fun SubscriptionModificationScreen(
    onBackButtonPressed: () -> Unit
){
    val context = LocalContext.current
    // The host activity is used as the ViewModelStoreOwner here, while the child composables call
    // hiltViewModel() with the default owner.
    val profileNavBackStackEntry = context.findActivity() as ViewModelStoreOwner
    val profileViewModel: ProfileViewModel = hiltViewModel(profileNavBackStackEntry)
    // This call runs on every recomposition of this screen, with no argument, unlike the calls
    // made with true just before leaving.
    profileViewModel.getUserInformation()
    val profileUIState = profileViewModel.profileUIState.collectAsState().value
    // Nothing is drawn unless the user is logged in and premier, so any other state leaves an
    // empty screen.
    if(profileUIState is ProfileViewModel.ProfileUIState.LoggedInState){
        if(profileUIState.userInformation.premier){
            if (profileUIState.userInformation.canPauseSubscription()){
                PauseActionAvailable(){
                   // User info is requested again with true before navigating back, so the
                   // previous screen can show the changed subscription.
                   profileViewModel.getUserInformation(true)
                    onBackButtonPressed()
                }
            } else {

                val resumeDate = profileUIState.userInformation.resumeDate
                val nextAvailableResumeDate = profileUIState.userInformation.nextPauseDate

               // This branch is reached only when a pause is not allowed. With no resume date and
               // a known next pause date, the user is shown when pausing becomes possible. If both
               // dates are blank, or a resume date exists but isSubscriptionPaused() is false, no
               // branch matches and nothing is drawn.
               if(resumeDate.isNullOrBlank() && !nextAvailableResumeDate.isNullOrBlank()) {
                    PauseActionUnavailable(
                        onBackButtonPressed = onBackButtonPressed,
                        nextAvailablePauseDate = nextAvailableResumeDate
                    )
                } else if (profileUIState.userInformation.isSubscriptionPaused()) {
                   ResumeActionAvailable(
                       onBackButtonPressed = {
                           profileViewModel.getUserInformation(true)
                           onBackButtonPressed()
                       },
                       userInfo = profileUIState.userInformation
                   )
                }
            }
        }
    }
}


/**
 * Pause view. The button calls pauseSubscription(), and PauseActionState turns the ViewModel's
 * result into the error banner flag, its message and the success dialog flag.
 */
@Composable
fun PauseActionAvailable(
    onBackButtonPressed: () -> Unit
){
    val profileViewModel: ProfileViewModel = hiltViewModel()
    // rememberSaveable keeps the error flag and the inset across configuration changes. The plain
    // remember holders reset when that happens.
    val showErrorState = rememberSaveable() { mutableStateOf(false) }
    val errorMessageState = remember{ mutableStateOf("") }
    val topPaddingState= rememberSaveable {
        mutableIntStateOf(0)
    }
    val ctaTopPaddingState= remember{
        mutableIntStateOf(0)
    }
    val showPauseSuccessDialogState = remember {
        mutableStateOf(false)
    }
    // The dialog is composed before the layout, and its OK and dismiss actions both lead to
    // onBackButtonPressed.
    if(showPauseSuccessDialogState.value){
        PauseSubSuccessDialog(onBackButtonPressed,showPauseSuccessDialogState)
    }
    // Called on each composition so the latest pause result is applied to the three holders above.
    PauseActionState(showErrorState,errorMessageState,showPauseSuccessDialogState)
    val pauseInfoText = stringResource(id = R.string.before_pause_info_text)
    // The placeholder in before_pause_info_text receives the date one month from today, as
    // computed by getOneMonthFromToday.
    val infoText = String.format(pauseInfoText,getOneMonthFromToday())
    Box(
        contentAlignment = Alignment.TopStart
    ){
        SubscriptionChangeUI(
            appBarTitle = stringResource(id = R.string.pause_subscription),
            painterResource = painterResource(id = R.drawable.pause_icon_circle),
            header = stringResource(id = R.string.pause_title_text),
            description = infoText,
            cta = {
                showErrorState.value = false
                ctaTopPaddingState.intValue = 0

                PrimaryBlueButton(
                    text = stringResource(id = R.string.pause_subscription),
                    onClick = {
                        profileViewModel.pauseSubscription()
                    },
                    modifier = Modifier.padding(24.dp)
                )
            },
            topPaddingState = topPaddingState,
            onBackButtonPressed = onBackButtonPressed
            )
        // The banner is drawn inside the same Box after the layout, so it overlays the top of the
        // screen and is offset by the scaffold's top inset.
        if (showErrorState.value) {
            ctaTopPaddingState.intValue = 1
            PauseOrResumeActionError(
                topPadding = topPaddingState.intValue.dp,
                errorMessage =errorMessageState.value.ifBlank {
                            // Used when the ViewModel gave no message or a blank one, because
                            // PauseActionState leaves the holder at "" in that case.
                            stringResource(id = R.string.pause_failed)
                    },
                errorMessageClickCallback = {
                    showErrorState.value = false
                    ctaTopPaddingState.intValue = 0
                }
            )
            ctaTopPaddingState.intValue = 2
        }

    }


}

/**
 * Maps the current PauseSubscriptionState onto the caller's holders. Loading draws the
 * LoadingDialog directly instead of setting a flag. Error sets the error flag and replaces the
 * message only when it is non-null. Success opens the success dialog. Nothing here sets a flag
 * back to false; that is done by the banner's dismiss callback and the dialog's OK button.
 */
@Composable
fun PauseActionState(
    showErrorState: MutableState<Boolean>,
    errorMessageState: MutableState<String>,
    showPauseSuccessDialogState: MutableState<Boolean>
) {
    val profileViewModel: ProfileViewModel = hiltViewModel()
   val pauseSubscriptionState =  profileViewModel.pauseSubState.collectAsState().value
    if(pauseSubscriptionState is ProfileViewModel
            .PauseSubscriptionState.Loading
            ){
        LoadingDialog()
    } else if(pauseSubscriptionState is ProfileViewModel
            .PauseSubscriptionState.Error){
            showErrorState.value = true
        val errorMessage = pauseSubscriptionState.errorMessage
        if(errorMessage != null)
            errorMessageState.value = errorMessage
    } else if(pauseSubscriptionState is ProfileViewModel
            .PauseSubscriptionState.Success) {
        showPauseSuccessDialogState.value = true
    }

}

/**
 * Resume view. The text is filled from the user's resume and auto-renew dates and from a next
 * pause date one month from today. The button calls resumeSubscription(), and ResumeActionState
 * fills the loading, error, date and dialog holders from the result.
 */
@Composable
fun ResumeActionAvailable(
    onBackButtonPressed: () -> Unit,
    userInfo: UserInfo
) {
    val topPaddingState = rememberSaveable() { mutableIntStateOf(0) }
    val ctaTopPaddingState=  remember{
        mutableIntStateOf(0)
    }
    val profileViewModel: ProfileViewModel = hiltViewModel()
    // TimeUtils.getMonthDayYear reformats the raw date strings from UserInfo for display.
    val resumeDate = TimeUtils.getMonthDayYear(userInfo.resumeDate)
    val autoRenewDate = TimeUtils.getMonthDayYear(userInfo.autoRenewDate)
    // The next pause date in the text is computed from today, not taken from userInfo.
    val nextAvailablePauseDate = getOneMonthFromToday()
    val infoText = stringResource(id = R.string.before_resume_info_text)
    // Argument order must match the placeholders in before_resume_info_text: resume date, then
    // auto-renew date, then next pause date.
    val infoTextToShow = String.format(infoText, resumeDate,autoRenewDate,nextAvailablePauseDate)
    val showErrorState = rememberSaveable() { mutableStateOf(false) }
    val showResumeDialogState = remember {
        mutableStateOf(false)

    }
    // Reading the derived value recomposes this view only when the error flag changes.
    val showErrorDerived = remember {
        derivedStateOf {
            showErrorState.value
        }
    }
    val loadingState = remember{
        mutableStateOf(false)
    }
    val nextPauseDateState = remember{
        mutableStateOf("")
    }
    val errorMessageState = remember{
        mutableStateOf("")
    }

    Log.d("RECOMPOSING","Recomposing the UI part")
    ResumeActionState(showErrorState,loadingState, nextPauseDateState, showResumeDialogState,errorMessageState)
    if (loadingState.value){
        LoadingDialog()
    }
    // Both conditions are needed. A Success without userInfo leaves the date at "", so the flag is
    // true but no dialog appears.
    if (showResumeDialogState.value && nextPauseDateState.value.isNotEmpty()){
        ResumeSuccessDialog(onDismissRequest = onBackButtonPressed,
            showResumeDialogState,nextPauseDateState.value)
    }
    Box(
        contentAlignment = Alignment.TopStart
    ){
        SubscriptionChangeUI(
            appBarTitle = stringResource(id = R.string.resume_subscription),
            painterResource = painterResource(id = R.drawable.arrow_right_circle),

            header = stringResource(id = R.string.resume_subscription),
            description = infoTextToShow,
            cta = {
                PrimaryBlueButton(
                    text = stringResource(id = R.string.resume_subscription),
                    onClick = {
                        profileViewModel.resumeSubscription()
                    },
                    modifier = Modifier.padding(24.dp)
                )
            },
            topPaddingState = topPaddingState,
            onBackButtonPressed = onBackButtonPressed
        )
        // The dismiss callback clears the error flag, which removes the banner until the next
        // Error state sets it again.
        if (showErrorDerived.value){
            ctaTopPaddingState.intValue = 1
           PauseOrResumeActionError(
               topPadding = topPaddingState.intValue.dp,
               errorMessageState.value.ifBlank {
                   stringResource(id = R.string.resume_failed)
               }
           ){
               showErrorState.value = false
               ctaTopPaddingState.intValue = 0
           }
        }
    }

}

/**
 * Translates resumeSubState into the caller's holders on each composition. Error clears loading,
 * shows the banner and stores the message, or "" when it is null, so the caller falls back to
 * resume_failed. Loading only sets the loading flag. Success clears loading, copies nextPauseDate
 * when userInfo is present and raises the dialog flag. InitialState changes nothing, so flags keep
 * their earlier values.
 */
@Composable
private fun ResumeActionState(
    showErrorState: MutableState<Boolean>,
    loadingStated: MutableState<Boolean>,
    nextPauseDateState: MutableState<String>,
    showResumeDialogState: MutableState<Boolean>,
    errorMessageState: MutableState<String>
) {
    Log.d("RECOMPOSING","Recomposing the logic part")
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val state =  profileViewModel.resumeSubState.collectAsState().value
  when(state){
      is ResumeSubscriptionState.Error -> {
         val error = state.errorMessage
          errorMessageState.value = error ?: ""
          loadingStated.value = false
          showErrorState.value = true
      }
      ResumeSubscriptionState.InitialState -> {

      }
      ResumeSubscriptionState.Loading -> {
          loadingStated.value = true
      }
      is ResumeSubscriptionState.Success -> {
          loadingStated.value = false
          state.userInfo?.let{
              userInfo ->
              nextPauseDateState.value = userInfo.nextPauseDate
          }
          showResumeDialogState.value = true

      }
  }
}

/**
 * Shows ErrorMessage with 24dp on the sides and 16dp plus topPadding on both top and bottom. For
 * example, a 64dp top inset gives 80dp above the text, which clears the app bar. Tapping dismiss
 * calls the caller's callback.
 */
@Composable
fun PauseOrResumeActionError(
    topPadding: Dp,
    errorMessage: String,
    errorMessageClickCallback: () -> Unit
) {
    ErrorMessage(
        modifier = Modifier.padding(
            horizontal = 24.dp,
            vertical = 16.dp.plus(topPadding)
        ),
        message = errorMessage,
        dismissAction = {
            errorMessageClickCallback()
        }
    )


}

/**
 * Shown when a pause is not allowed yet. The next allowed date is reformatted by TimeUtils and
 * placed into pause_unavailable_reason. The action slot holds only a 48dp spacer, so this view has
 * no button and the back arrow is the only action.
 */
@Composable
fun PauseActionUnavailable(onBackButtonPressed:()-> Unit,  nextAvailablePauseDate: String) {
    val availablePauseRes = TimeUtils.getMonthDayYear(nextAvailablePauseDate)
    val formattedMessage = stringResource(id = R.string.pause_unavailable_reason).format(
        availablePauseRes
    )
    // Required by SubscriptionChangeUI, which writes the inset into it, but no banner in this view
    // reads it.
    val topPaddingState= remember{
        mutableIntStateOf(0)
    }
    SubscriptionChangeUI(
        appBarTitle = stringResource(id = R.string.pause_subscription),
        painterResource = painterResource(id = R.drawable.pause_icon_circle),
        header =  stringResource(id = R.string.pause_unavailable_title),
        description = formattedMessage,
        cta = {
            Spacer(modifier = Modifier.height(48.dp))
        },
        topPaddingState = topPaddingState,
        onBackButtonPressed = onBackButtonPressed
    )

}

/**
 * Confirms a successful pause. The OK button clears the dialog flag and then runs
 * onBackButtonPressed in a coroutine from this composition's scope. Dismissing from outside the
 * dialog only runs the callback and leaves the flag set.
 */
@Composable
fun PauseSubSuccessDialog(
    onBackButtonPressed: () -> Unit,
    showPauseSuccessDialogState: MutableState<Boolean>
) {
    val iOScope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = {
           iOScope.launch {
               onBackButtonPressed()
           }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    showPauseSuccessDialogState.value = false
                    iOScope.launch {
                        onBackButtonPressed()
                    }
                }
            ) {
                Text(
                   text = stringResource(R.string.ok_text)
                )
            }
        },
        title = {
            Text(
               text = stringResource(R.string.pause_success_dialog_info_text)
            )
        },
        text = {
            Text(
               text = stringResource(R.string.pause_success_dialog_description_text)
            )
        }
    )
}

/**
 * Confirms a successful resume, showing the next pause date after reformatting it with
 * TimeUtils.getMonthDayYear. OK clears the flag before calling onDismissRequest; dismissing from
 * outside the dialog calls it without clearing the flag.
 */
@Composable
fun ResumeSuccessDialog(
    onDismissRequest: () -> Unit,
    showResumeDialogState: MutableState<Boolean>,
    nextAvailablePauseDate: String
) {
    val iOScope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = {
            iOScope.launch {
                onDismissRequest()
            }

        },
        confirmButton = {
            TextButton(
                onClick = {
                    showResumeDialogState.value = false
                    iOScope.launch {
                        onDismissRequest()
                    }
                }
            ) {
                Text(
                    text = stringResource(R.string.ok_text)
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.resume_success_dialog_title)
            )
        },
        text = {
            val typesetDate = TimeUtils.getMonthDayYear(nextAvailablePauseDate)
            val formattedString = String.format(stringResource(R.string.resume_success_dialog_info_text),typesetDate)
            Text(
                text = formattedString,
                color = Color.Black
            )
        }
    )

}


/**
 * Takes the current time in the America/Chicago zone, adds one calendar month and formats the
 * result with TimeUtils.getFancyFormattedDate.
 */
private fun getOneMonthFromToday(): String {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Chicago"))
    // Calendar.add clamps the day to the length of the next month. For example, day 31 followed by
    // a 30-day month gives day 30.
    calendar.add(Calendar.MONTH,1)
    return TimeUtils.getFancyFormattedDate(calendar.time)
}


/**
 * Shared layout: a Scaffold with a centered title bar and back arrow, then a vertically centered
 * column with the icon, the header, the grey centered description and the caller's action slot. On
 * every composition of the content it stores the scaffold's top padding, in whole dp, into
 * topPaddingState. The pause and resume views read that value to position the error banner.
 */
@Composable
fun SubscriptionChangeUI(
    appBarTitle: String,
    painterResource: Painter,
    header: String,
    description: String,
    cta : @Composable (() -> Unit),
    onBackButtonPressed: () -> Unit,
    topPaddingState: MutableIntState
) {
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = appBarTitle,
                onBackButtonPressed = onBackButtonPressed,
            )
        }
    ) { paddingValues ->
        topPaddingState.intValue = paddingValues.calculateTopPadding().value.toInt()
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource,
                contentDescription = ""
            )
            Text(
                text = header,
                modifier = Modifier.padding(16.dp),
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = description,
                color = gray50,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // The action slot comes last, so a button or spacer sits below the description.
            cta()
        }

    }


}

/**
 * Preview of the pause-unavailable view with a no-op back action and a sample date string.
 */
@Preview
@Composable
fun test() {
    MiteVelAppTheme {
        PauseActionUnavailable({},"01/02/2025")
    }
}
