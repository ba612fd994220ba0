package com.mitevel.mitevel.ui.profile

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton

/**
 * Lays out the header, the options and the logout button in that order; the height Spacers only
 * separate them vertically if the caller places this in a column.
 */
@Composable
private fun LoggedInScreen(
    state: ProfileViewModel.ProfileUIState.LoggedInState,
    photoState: ProfileViewModel.ProfilePhotoState,
    onLogout: () -> Unit,
    onOptionToggle: (Boolean) -> Unit,
    onOptionSelected: () -> Unit,
    onOptionEdit: () -> Unit,
    onOptionShare: () -> Unit,
    editedPhoto: (Bitmap) -> Unit,
    onOptionDelete: () -> Unit,
    onBackPress: (() -> Unit)? = null,
    showMenu: MutableState<Boolean> = mutableStateOf(false),
    headerText: MutableState<String> = mutableStateOf(""),
    onRefresh: (() -> Unit)? = null,
) {
    // Only the uploading and upload-error photo states add a dialog; every other state shows
    // nothing extra, and the rest of the screen still renders beneath.
    when (photoState) {
        is ProfileViewModel.ProfilePhotoState.UploadingPhotoState -> {
            LoadingDialog()
        }
        is ProfileViewModel.ProfilePhotoState.ErrorUploadPhotoState -> {
            ErrorUploadImageDialog(message = photoState.message)
        }
        else -> {}
    }
    // showMenu and headerText are handed through as state objects, so the header reads and writes
    // them in place.
    LoggedInHeader(
        state.userInformation,
        editedPhoto,
        onBackPress,
        onRefresh,
        showMenu,
        headerText
    )

    Spacer(Modifier.height(32.dp))
    LoggedInOptions(
        state,
        onOptionToggle,
        onOptionSelected,
        onOptionEdit,
        onOptionShare,
        onOptionDelete
    )
    Spacer(Modifier.height(32.dp))
    // Logout button fills the width at a fixed 48dp height.
    SecondaryWhiteButton(
        onLogout,
        Modifier
            .fillMaxWidth()
            .height(48.dp),
        name = stringResource(R.string.logout)
    )
}
