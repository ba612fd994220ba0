package com.mitevel.mitevel.ui.profile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.openManageSubscriptionHandler

/**
 * The default ViewModel is resolved against the context's activity cast to ViewModelStoreOwner, so
 * it is shared with the other profile rows; the cast throws if that cast fails.
 */
@Composable
private fun ErrorUploadImageDialog(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    message: String
) {
    // Starts visible and is saved across recreation, so a dismissed dialog stays closed after
    // rotation.
    var showErrorDeleteAccountDialog by rememberSaveable { mutableStateOf(true) }

    // Both dismiss paths clear the error in the ViewModel and hide the dialog locally, so it
    // closes even while the caller still composes it.
    if (showErrorDeleteAccountDialog)
        AlertDialog(
            onDismissRequest = {
                model.dismissError()
                showErrorDeleteAccountDialog = false
            },
            confirmButton = {},
            dismissButton = {
                TextButton(
                    onClick = {
                        model.dismissError()
                        showErrorDeleteAccountDialog = false
                    }
                ) {
                    // Cancel is the only action, since confirmButton is empty.
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.error))
            },
            text = {
                val failedUploadProfileImageMessage =
                    stringResource(R.string.failed_upload_profile_image_message)
                val failedUploadProfileImageMessageSize =
                    stringResource(R.string.failed_upload_profile_image_message_size)

                // Known upload errors are shown as-is, anything else falls back to a generic message
                val body = when (message) {
                    // Matching is against the resolved string in the current locale, so the
                    // message must already be that exact text, or the generic fallback is shown.
                    failedUploadProfileImageMessage -> failedUploadProfileImageMessage
                    failedUploadProfileImageMessageSize -> failedUploadProfileImageMessageSize
                    else -> stringResource(R.string.error_choosing_photo)
                }
                Text(text = body)
            }

        )

}

@Composable
private fun TermsAndPolicesOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    function: () -> Unit
) {
    val context = LocalContext.current
    RowOption(
        iconLeft = painterResource(R.drawable.ic_info_circle),
        text = stringResource(R.string.terms_and_policies),
        showDivider = false,
        onClick = {
            model.trackOptionClicked("Terms and Policies Row")
            function()
        }
    )
}

@Composable
private fun ManageSubscriptionOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    hasActiveSubscription: Boolean
) {
    val context = LocalContext.current
    // The click is tracked before the subscription handler runs.
    RowOption(
        iconLeft = painterResource(R.drawable.ic_calendar),
        text = stringResource(R.string.manage_subscription),
        onClick = {
            model.trackOptionClicked("Manage Subscription Row")
            openManageSubscriptionHandler(context, hasActiveSubscription)
        }
    )
}
