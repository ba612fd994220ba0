/*
 * Builds the account settings screen in Compose. The first AccountScreen gets activity-scoped view
 * models through Hilt and collects the profile and account flows as state. It renders the second,
 * stateless AccountScreen only while the profile state is LoggedInState. The stateless screen
 * lists the question-sharing, pause or resume, and delete options, then draws an overlay chosen by
 * the account state on top of them. Deletion goes through a local confirmation dialog before the
 * callback reaches deleteAccount, and the deleted state triggers a delayed back navigation and a
 * notifications refresh.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.collectAsState
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.AccountUIState
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateful entry point. Each default view model is resolved with the activity as its
 * ViewModelStoreOwner, so screens that use the same owner within that activity share one instance
 * per class, rather than each navigation entry getting its own. The cast throws if the found
 * activity is not a ViewModelStoreOwner. Pause and resume both route to the same subscription
 * modification callback.
 */
@Composable
fun AccountScreen(
    profileViewModel: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    notificationsViewModel: NotificationsViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    abTestViewModel: ABTestViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    onNavigateToSubscriptionModificationScreen: () -> Unit,
    onBackButtonPressed: () -> Unit,
    onQuestionSharingClicked: () -> Unit = {}
) {
    val userState = profileViewModel.profileUIState.collectAsState()
    val accountState = profileViewModel.accountUIState.collectAsState()
    val scope = rememberCoroutineScope()
    // remember with no keys asks the view model once each time this call enters composition. Later
    // changes to its answer are not picked up until the screen leaves and re-enters composition.
    val canSeeQuestionSharingSettings = remember {
        profileViewModel.canSeeQuestionSharingSettingsOption()
    }
    // Any state other than LoggedInState renders nothing at all, not even the top bar, so no back
    // button is shown in that case.
    if (userState.value is ProfileViewModel.ProfileUIState.LoggedInState) {
        // The explicit cast is needed because value is read again through the State interface,
        // which prevents a smart cast from the check above.
        val loggedInState = userState.value as ProfileViewModel.ProfileUIState.LoggedInState

        AccountScreen(
            userState = loggedInState,
            accountState = accountState.value,
            onBackButtonPressed = {
                onBackButtonPressed()
            },
            onDeleteAccountClicked = remember(profileViewModel) { { profileViewModel.deleteAccount() } },
            onDeleteAccountSuccess = remember(scope, onBackButtonPressed, notificationsViewModel) {
                {
                    // Runs in the composition's coroutine scope: it waits 500 ms, navigates back,
                    // then asks the notifications view model to refresh. The screen therefore
                    // stays up for half a second after the deleted state arrives.
                    scope.launch {
                        delay(500)
                        onBackButtonPressed()
                        notificationsViewModel.refresh()
                    }
                    // Makes the lambda return Unit rather than the launched Job, matching the ()
                    // -> Unit parameter.
                    Unit
                }
            },
            onPauseAccountClicked = {
                onNavigateToSubscriptionModificationScreen()
            },
            onResumeAccountClicked = {
                onNavigateToSubscriptionModificationScreen()
            },
            onQuestionSharingClicked = onQuestionSharingClicked,
            canSeeQuestionSharingSettings = canSeeQuestionSharingSettings
        )
    }
}


/**
 * Stateless body. Everything it shows comes from its arguments, which lets the previews drive it
 * with fixed users and account states. Callbacks default to no-ops, so only the ones a caller
 * passes do anything.
 */
@Composable
fun AccountScreen(
    userState: ProfileViewModel.ProfileUIState.LoggedInState,
    accountState: ProfileViewModel.AccountUIState,
    onBackButtonPressed: () -> Unit = {},
    onDeleteAccountClicked: () -> Unit = {},
    onDeleteAccountSuccess: () -> Unit = {},
    onPauseAccountClicked: () -> Unit = {},
    onResumeAccountClicked: () -> Unit = {},
    onQuestionSharingClicked: () -> Unit = {},
    canSeeQuestionSharingSettings: Boolean
) {
    // The back icon calls onBackButtonPressed. The column below adds the scaffold's top inset to
    // its own 16 dp top padding but applies no bottom inset.
    Scaffold(topBar = {
        WhiteCenterAlignedTopBarWithBackIcon(
            stringResource(R.string.account),
            { onBackButtonPressed() },
            false
        )
    }) { paddingValues ->

        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .padding(
                    start = 24.dp, top = 16.dp + paddingValues.calculateTopPadding(),
                    end = 24.dp, bottom = 0.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The entry point computes this flag once from the view model.
            if (canSeeQuestionSharingSettings) {
                QuestionSharingOption(onQuestionSharingClicked = onQuestionSharingClicked)
            }
            // Pause or resume appears only for a premier user whose subscription is not in
            // dunning, and then exactly one of them appears: paused true gives Resume, and paused
            // false gives Pause. A non-premier user, or one in dunning, sees neither.
            if (userState.userInformation.premier && !userState.userInformation.isSubscriptionInDunning) {
                if (userState.userInformation.isSubscriptionPaused) {
                    ResumeSubscriptionOption(onResumeAccountClicked = {
                        onResumeAccountClicked()
                    })
                } else {
                    PauseSubscriptionOption(onPauseAccountClicked = {
                        onPauseAccountClicked()
                    })
                }
            }
            // Delete is always listed, and it opens its own confirmation before the callback runs.
            DeleteAccountOption(onDeleteAccountClicked = onDeleteAccountClicked)
        }

        // These are drawn over the option list. AccountDeletedState calls the success callback
        // once from an effect when it enters composition, rather than from a click. Default and
        // any other state draw nothing.
        when (accountState) {
            is AccountUIState.Loading -> LoadingDialog()
            is AccountUIState.AccountDeletedState -> LaunchedEffect(Unit) { onDeleteAccountSuccess() }
            is AccountUIState.ErrorState -> ErrorUploadImageDialog(onDeleteAccountClicked)
            else -> {}
        }
    }
}

/**
 * Public row with a title and subtitle that forwards clicks unchanged.
 */
@Composable
fun QuestionSharingOption(onQuestionSharingClicked: () -> Unit) {
    RowOption(
        title = stringResource(R.string.question_sharing),
        subtitle = stringResource(R.string.question_sharing_secondary_text),
        onClick = onQuestionSharingClicked
    )
}

/**
 * Title-only row whose click simply forwards to the callback.
 */
@Composable
private fun PauseSubscriptionOption(onPauseAccountClicked: () -> Unit) {
    RowOption(title = stringResource(R.string.pause_subscription), onClick = { onPauseAccountClicked() })
}

/**
 * Same shape as the pause row, with the resume title.
 */
@Composable
private fun ResumeSubscriptionOption(onResumeAccountClicked: () -> Unit) {
    RowOption(title = stringResource(R.string.resume_subscription), onClick = { onResumeAccountClicked() })
}

/**
 * Owns the delete confirmation flow. Tapping the row reports "delete_account" through
 * trackOptionClicked and opens the dialog. Confirming calls the callback and closes the dialog,
 * while dismissing only closes it.
 */
@Composable
private fun DeleteAccountOption(
    profileViewModel: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    onDeleteAccountClicked: () -> Unit,
) {
    // The flag lives only in this composable's remembered state, so it starts false each time the
    // option enters composition.
    var shouldShowConfirmDialog by remember {
        mutableStateOf(false)
    }
    // AlertDialog draws in its own window, so placing it before the row does not change the list
    // layout.
    if (shouldShowConfirmDialog) {
        ConfirmDeleteAccountDialog(
            onDeleteAccountClicked = {
                onDeleteAccountClicked()
                shouldShowConfirmDialog = false
            },
            onDismiss = { shouldShowConfirmDialog = false })
    }
    RowOption(
        title = stringResource(R.string.delete_account),
        showArrow = false,
        onClick = {
            profileViewModel.trackOptionClicked("delete_account")
            shouldShowConfirmDialog = true
        }
    )

}

/**
 * Confirm forwards to the caller, which both starts deletion and hides this dialog. Cancel, back
 * press and outside taps all go to onDismiss.
 */
@Composable
private fun ConfirmDeleteAccountDialog(onDeleteAccountClicked: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDeleteAccountClicked() }) {
                Text(text = stringResource(R.string.delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.delete_account),
                style = MaterialTheme.typography.headlineSmall
            )
        },
        text = {
            Text(
                text = stringResource(R.string.confirm_delete_text),
                style = MaterialTheme.typography.bodyLarge
            )
        })
}

/**
 * Composed only while the account state is ErrorState. Retry calls the delete callback directly,
 * without the confirmation dialog.
 */
@Composable
private fun ErrorUploadImageDialog(onDeleteAccountClicked: () -> Unit) {
    // Starts visible each time the error branch composes this dialog. Dismiss and Cancel hide it
    // for as long as the state stays ErrorState. Retry leaves the flag alone, so the dialog stays
    // until the account state moves off ErrorState and the branch stops composing it.
    var errorDeleteAccountVisible by remember { mutableStateOf(true) }
    if (errorDeleteAccountVisible) {
        AlertDialog(onDismissRequest = { errorDeleteAccountVisible = false },
            confirmButton = {
                TextButton(onClick = { onDeleteAccountClicked() }) {
                    Text(text = stringResource(R.string.retry))
                }
            },
            dismissButton = {
                TextButton(onClick = { errorDeleteAccountVisible = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.unfortunately),
                    style = MaterialTheme.typography.headlineSmall
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.error_deleting_account),
                    style = MaterialTheme.typography.bodyLarge
                )
            })
    }
}


// Preview for AccountScreen with PausedSubscription
@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    name = "Paused Subscription"
)
/**
 * Premier and paused, so the list shows Resume when the dunning flag is off. InitialState falls to
 * the else branch, so no overlay is drawn.
 */
@Composable
fun AccountScreenPauseSubscription() {
    // The app theme makes MaterialTheme colors and typography resolve as they do in the app.
    MiteVelAppTheme {
        AccountScreen(
            userState = ProfileViewModel.ProfileUIState.LoggedInState(
                userInformation = User(
                    premier = true,
                    isSubscriptionPaused = true, email = "student@example.com", isEmailVerified = false,
                ), optForNotifications = false
            ),
            accountState = AccountUIState.InitialState, canSeeQuestionSharingSettings = true
        )
    }
}

// Preview for AccountScreen with an active subscription
@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    name = "Resume Subscription"
)
/**
 * Premier and not paused, so the subscription row is Pause rather than Resume.
 */
@Composable
fun AccountScreenResumeSubscription() {
    MiteVelAppTheme {
        AccountScreen(
            userState = ProfileViewModel.ProfileUIState.LoggedInState(
                userInformation = User(
                    premier = true,
                    isSubscriptionPaused = false, email = "student@example.com", isEmailVerified = false,
                ), optForNotifications = false
            ),
            accountState = AccountUIState.InitialState, canSeeQuestionSharingSettings = true
        )
    }
}

// Preview for AccountScreen for non-premier users
@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    name = "Basic Subscription"
)
/**
 * premier false hides both subscription rows, leaving question sharing and delete.
 */
@Composable
fun AccountScreenBasicSubscription() {
    MiteVelAppTheme {
        AccountScreen(
            userState = ProfileViewModel.ProfileUIState.LoggedInState(
                userInformation = User(
                    premier = false,
                    isSubscriptionPaused = false, email = "student@example.com", isEmailVerified = false
                ), optForNotifications = false
            ),
            accountState = AccountUIState.InitialState,
            canSeeQuestionSharingSettings = true,
        )
    }
}


@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    name = "Loading Delete Subscription"
)
/**
 * Loading draws LoadingDialog over the option list.
 */
@Composable
fun AccountScreenLoadingDeleteSubscription() {
    MiteVelAppTheme {
        AccountScreen(
            userState = ProfileViewModel.ProfileUIState.LoggedInState(
                userInformation = User(
                    premier = true,
                    isSubscriptionPaused = false, email = "student@example.com", isEmailVerified = false
                ), optForNotifications = false
            ),
            accountState = AccountUIState.Loading,
            canSeeQuestionSharingSettings = true
        )
    }
}

@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    name = "Error Delete Subscription"
)
/**
 * ErrorState composes the retry dialog, initially visible. Its Retry goes to the default no-op
 * callback here.
 */
@Composable
fun AccountScreenErrorDeleteSubscription() {
    MiteVelAppTheme {
        AccountScreen(
            userState = ProfileViewModel.ProfileUIState.LoggedInState(
                userInformation = User(
                    premier = true,
                    isSubscriptionPaused = false, email = "student@example.com", isEmailVerified = false
                ), optForNotifications = false
            ),
            accountState = AccountUIState.ErrorState,
            canSeeQuestionSharingSettings = true
        )
    }
}

// The previews' user, on UserInfo's setters (it has no email-verified flag).
private fun User(premier: Boolean, isSubscriptionPaused: Boolean, email: String, isEmailVerified: Boolean) =
    UserInfo().apply { setPremier(premier); setSubscriptionPaused(isSubscriptionPaused); setEmail(email) }
