package com.mitevel.mitevel.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.search.SearchViewModel

// Collects the profile state, loads the user information once and passes the
// view model actions on to the inner profile content. The view models are
// scoped to the hosting activity.
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(
        viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
    ),
    notificationsViewModel: NotificationsViewModel = hiltViewModel(
        viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
    ),
    searchViewModel: SearchViewModel = hiltViewModel(
        viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
    ),
    onNavigateToAccount: () -> Unit,
    onNavigateToTermsAndPolices: () -> Unit
) {
    val state = viewModel.profileUIState.collectAsState()
    val photoState = viewModel.profilePhotoState.collectAsState()

    // The key is a constant, so the load runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        viewModel.getUserInformation()
    }

    // The lambdas are positional, so their order must match the inner overload's parameter order.
    ProfileScreen(
        state.value,
        photoState.value,
        {
            viewModel.getUserInformation()
            // Refreshing also rechecks the notifications login state, so both view models see the
            // same session.
            notificationsViewModel.checkUserLoggedIn()
        },
        {
            // These calls go to onLogOut as a callback, so they run only when onLogOut invokes it.
            viewModel.onLogOut {
                searchViewModel.logout()
                notificationsViewModel.checkUserLoggedIn()
            }
            viewModel.trackOptionClicked("Log Out Row")
        },
        { checked ->
            viewModel.optForNotifications(checked)
        },
        { viewModel.getUserInformation() },
        { viewModel.getUserInformation() },
        onNavigateToAccount,
        { image ->
            viewModel.uploadImageUse(image!!)
        },
        onNavigateToTermsAndPolices,
        {
            viewModel.resumeSubscription()
        },
        {
            viewModel.getUserInformation(true)
        },
    )

}
