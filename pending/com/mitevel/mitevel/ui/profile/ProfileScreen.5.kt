package com.mitevel.mitevel.ui.profile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun ResumeSubscriptionCTA(
    expirationDate: String,
    resumeSubscriptionAction: (() -> Unit)? = null,
    dismissCheckboxToggled: (() -> Unit)? = null,
    showResumeSubInLoadingDialog: MutableState<Boolean> = mutableStateOf(false),
    resumeSubError: MutableState<String> = mutableStateOf("")
) {
    Column(modifier = Modifier.padding(top = 32.dp)) {
        PrimaryBlueButton(
            onClick = { resumeSubscriptionAction?.invoke() },
            text = stringResource(id = R.string.resume_recurring_membership)
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = String.format(
                stringResource(id = R.string.membership_ends_on_date),
                TimeUtils.getMonthDayYear(expirationDate)
            ),
            color = Color.Black,
            style = MaterialTheme.typography.bodyLarge.copy(color = gray80)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    val showResumeSubSuccessDialog = remember { mutableStateOf(false) }
    val dismissCheckboxCheckedCount = remember { mutableIntStateOf(0) }
    val showedCheckedFirstTime = remember {
        // True only while the success flag is set and the checkbox has never been ticked; once
        // ticked, the dialog stays hidden for as long as this composition lives.
        derivedStateOf { showResumeSubSuccessDialog.value && dismissCheckboxCheckedCount.intValue == 0 }
    }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val dialogDescriptionBody = remember { mutableStateOf("") }

    // On Error, ResumeActionState sets its first argument, here showResumeSubInLoadingDialog, to
    // true and copies the message into resumeSubError.
    ResumeActionState(showResumeSubInLoadingDialog, showSuccessDialog, dialogDescriptionBody, showResumeSubSuccessDialog, resumeSubError)
    if (showSuccessDialog.value) {
        LoadingDialog()
    }
    // A Success with null userInfo leaves the description empty, so no success dialog appears.
    if (showedCheckedFirstTime.value && dialogDescriptionBody.value.isNotEmpty()) {
        // Keyed on the callback so a new dismissCheckboxToggled replaces the captured lambda.
        val onCheckboxClick: () -> Unit = remember(dismissCheckboxToggled) {
            {
                dismissCheckboxToggled?.invoke()
                dismissCheckboxCheckedCount.intValue++
            }
        }
        ResumeSuccessDialog(
            onChecked = onCheckboxClick,
            isDialogShowing = showResumeSubSuccessDialog,
            dialogDescription = dialogDescriptionBody.value
        )
    }
}

@Composable
private fun ResumeActionState(
    resumeSubError: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    dialogDescriptionBody: MutableState<String>,
    showResumeSubSuccessDialog: MutableState<Boolean>,
    errorBody: MutableState<String>
) {
    val context = LocalContext.current
    // Non-null cast; throws ClassCastException if the found activity is not a ViewModelStoreOwner.
    // Scoping to the activity shares one ProfileViewModel across its screens.
    val activity = context.findActivity() as ViewModelStoreOwner
    val viewModel = hiltViewModel<ProfileViewModel>(activity)
    val intIntIntIntFlow by viewModel.resumeSubState.collectAsState()
    // These writes run during composition, so they are repeated on every recomposition while the
    // state is unchanged.
    when (val state = intIntIntIntFlow) {
        is ProfileViewModel.ResumeSubscriptionState.Error -> {
            // A null message becomes an empty string.
            errorBody.value = state.errorMessage ?: ""
            showSuccessDialog.value = false
            resumeSubError.value = true
        }

        ProfileViewModel.ResumeSubscriptionState.Loading -> {
            showSuccessDialog.value = true
        }

        ProfileViewModel.ResumeSubscriptionState.InitialState -> {
        }

        is ProfileViewModel.ResumeSubscriptionState.Success -> {
            showSuccessDialog.value = false
            state.userInfo?.let {
                dialogDescriptionBody.value = it.nextPauseDate
            }
            showResumeSubSuccessDialog.value = true
        }
    }
}

// Chooser offering the gallery picker plus, when allowed, every camera app.
private fun getPickIntent(
    activityResultLauncher: Activity,
    isCameraPermissionGranted: Boolean = true
): Intent {
    var allIntents = ArrayList<Intent>()

    allIntents.add(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))

    if (isCameraPermissionGranted) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam = activityResultLauncher.getPackageManager()
            .queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            // Component plus package pins each capture intent to one specific camera app.
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }
    }

    // The pick intent is always first, so the list is never empty here; it becomes the main
    // choice, and the camera intents left over become the extra initial options.
    val chooserIntent = Intent.createChooser(allIntents.removeAt(0), null)
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
    return chooserIntent
}
