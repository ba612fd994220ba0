/*
 * Renders the profile tab in Compose. The outer ProfileScreen collects the profile and photo flows
 * from a ProfileViewModel scoped to the hosting activity, loads user information on entry and maps
 * view-model actions onto the stateless ProfileScreen. That screen shows either the logged-out
 * content (login and sign-up, both launching LoginSignUpActivity) or the logged-in content (photo
 * header, subscription banners or balances, settings rows and logout). The pause/resume error flag
 * and message are created once in the stateless screen and passed down as MutableState to
 * ResumeSubscriptionCTA and ResumeActionState, which write them from the view model's
 * resumeSubState. Option rows call hiltViewModel with the same activity owner, so they reach the
 * ProfileViewModel instance the screen observes.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ui.Components.LoadingDialog
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.ui.openAccountSettingsOnBrowser
import com.mitevel.mitevel.ui.theme.gray80
import android.content.ComponentName
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.mitevel.mitevel.ui.Components.ToggleOption
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.primaryBlue10
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.app.ActivityCompat
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.ui.Components.RowOption
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.mitevel.mitevel.ui.openManageSubscriptionHandler
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.Activities.DeveloperActivity
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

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
    // collectAsState recomposes this function on each emission, and the current value is read
    // below. The nested screen therefore only ever receives plain snapshots, never the flows.
    val state = viewModel.profileUIState.collectAsState()
    val photoState = viewModel.profilePhotoState.collectAsState()

    // The constant key makes the effect run once each time this composable enters composition, not
    // on every recomposition. Navigating away and back loads the user information again.
    LaunchedEffect(true) {
        viewModel.getUserInformation()
    }

    // The lambdas are passed by position, in the order onLogin, onLogOut, onOptForNotifications,
    // onPremierPurchased, onPurchaseUnlocksCompleted, onNavigateToAccount, onImageUploaded,
    // onNavigateToTermsAndPolices, onResumeActionInitiated, onResumeActionSuccess. Several share
    // the type () -> Unit, so reordering either signature would silently rewire actions.
    ProfileScreen(
        state.value,
        photoState.value,
        {
            // This runs after a successful login result, so both the profile and the notifications
            // state are reloaded for the new account.
            viewModel.getUserInformation()
            notificationsViewModel.refresh()
        },
        {
            // The block is handed to onLogOut, which decides when to run it. It clears every
            // search job and search state, then refreshes notifications.
            viewModel.onLogOut {
                searchViewModel.searchService.stopJobsAndClearAllState()
                notificationsViewModel.refresh()
            }
            // The tracking call sits outside the block, so it runs as soon as onLogOut returns,
            // whether or not the block has run yet.
            viewModel.trackOptionClicked("Log Out Row")
        },
        { checked ->
            viewModel.optForNotifications(checked)
        },
        { viewModel.getUserInformation() },
        { viewModel.getUserInformation() },
        onNavigateToAccount,
        { image ->
            image?.let { viewModel.uploadImageUse(it) }
        },
        onNavigateToTermsAndPolices,
        {
            // Starts the resume request. Its progress arrives through resumeSubState, which
            // ResumeActionState observes further down.
            viewModel.resumeSubscription()
        },
        {
            // Wired to onResumeActionSuccess, which LoggedInHeader forwards as the dismiss action
            // of the resume success dialog.
            viewModel.getUserInformation(true)
        },
    )

}

// Profile page: the logged-out or logged-in content, the logo, and an error
// banner shown over it when pausing or resuming a subscription fails.
@Composable
fun ProfileScreen(
  state: ProfileUIState,
  profilePhotoState: ProfilePhotoState?,
  onLogin: () -> Unit = {},
  onLogOut: () -> Unit = {},
  onOptForNotifications: (Boolean) -> Unit = {},
  onPremierPurchased: () -> Unit = {},
  onPurchaseUnlocksCompleted: () -> Unit = {},
  onNavigateToAccount: () -> Unit = {},
  onImageUploaded: (Bitmap?) -> Unit = {},
  onNavigateToTermsAndPolices: () -> Unit = {},
  onResumeActionInitiated: (() -> Unit)? = null,
  onResumeActionSuccess: (() -> Unit)? = null,
) {
  // The Scaffold content lambda receives PaddingValues as it. Its top padding is used to place the
  // error banner below the Scaffold's top inset.
  Scaffold(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.background)
      .padding(start =  24.dp, top = 16.dp, end = 24.dp)
  ) {
    // Both states are remembered inside the Scaffold content and shared by reference.
    // LoggedInScreen and its children write them, and the banner below reads them.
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
      // Only LogOutState and LoggedInState produce content. Any other ProfileUIState shows just
      // the title, the spacers and the logo.
      when (state) {
        LogOutState ->
          LogOutScreen(
            onLoggedIn = onLogin,
            onLogOut = onNavigateToTermsAndPolices
          )

        is LoggedInState -> LoggedInScreen(
          state = state,
          photoState = profilePhotoState,
          onLogout = onLogOut,
          onOptionToggle = onOptForNotifications,
          onOptionSelected = onPremierPurchased,
          onOptionEdit = onPurchaseUnlocksCompleted,
          onOptionShare = onNavigateToAccount,
          editedPhoto = onImageUploaded,
          onOptionDelete = onNavigateToTermsAndPolices,
          onBackPress = remember(onResumeActionInitiated) {{onResumeActionInitiated?.invoke(); showPauseOrResumeActionError.value = false}},
          showMenu = showPauseOrResumeActionError,
          headerText = pauseOrResumeActionErrorMessage,
          onRefresh = onResumeActionSuccess
        )
      }
      Spacer(modifier = Modifier.height(48.dp))

      LearneoLogo(modifier = Modifier.align(Alignment.CenterHorizontally))

      Spacer(modifier = Modifier.height(50.dp))
    }
    // The banner is emitted after the Column in the same content, so it is drawn on top of the
    // scrolled page. A blank message falls back to the pause_failed string; for example, an Error
    // state with a null message becomes "" and then this fallback. The remembered lambda keeps the
    // dismiss callback stable across recompositions.
    if(showPauseOrResumeActionError.value) {
      PauseOrResumeActionError(
        it.calculateTopPadding(),
        pauseOrResumeActionErrorMessage.value.ifBlank {
          stringResource(R.string.pause_failed)
                                                    },
        remember { {showPauseOrResumeActionError.value = false} })
    }
  }
}

/**
 * Composes the logged-in page in this order: any photo-upload dialog, the header, the settings
 * options, then the logout button. The error-banner states and the resume callbacks are passed
 * through unchanged to the header.
 */
@Composable
private fun LoggedInScreen(
    state: ProfileViewModel.ProfileUIState.LoggedInState,
    photoState: ProfileViewModel.ProfilePhotoState?,
    onLogout: () -> Unit,
    onOptionToggle: (Boolean) -> Unit,
    onOptionSelected: () -> Unit,
    onOptionEdit: () -> Unit,
    onOptionShare: () -> Unit,
    editedPhoto: (Bitmap?) -> Unit,
    onOptionDelete: () -> Unit,
    onBackPress: (() -> Unit)? = null,
    showMenu: MutableState<Boolean> = mutableStateOf(false),
    headerText: MutableState<String> = mutableStateOf(""),
    onRefresh: (() -> Unit)? = null,
) {
    // UploadingPhotoState shows a blocking loading dialog, and ErrorUploadPhotoState shows the
    // error dialog. A null or any other photo state adds nothing.
    when (photoState) {
        is ProfileViewModel.ProfilePhotoState.UploadingPhotoState -> {
            LoadingDialog()
        }
        is ProfileViewModel.ProfilePhotoState.ErrorUploadPhotoState -> {
            ErrorUploadImageDialog(message = photoState.message)
        }
        else -> {}
    }
    // Arguments are positional: editedPhoto becomes onImageSelected, and onBackPress and onRefresh
    // become the resume and dismiss callbacks. showMenu and headerText are the shared error flag
    // and message.
    LoggedInHeader(
        state.userInformation,
        editedPhoto,
        onBackPress,
        onRefresh,
        showMenu,
        headerText
    )

    Spacer(Modifier.height(32.dp))
    // The five callbacks map by position onto onPermissionChange, onBuyPremiumClicked,
    // onUnlockClicked, onEditProfileClicked and onLogoutConfirmed.
    LoggedInOptions(
        state,
        onOptionToggle,
        onOptionSelected,
        onOptionEdit,
        onOptionShare,
        onOptionDelete
    )
    Spacer(Modifier.height(32.dp))
    // onLogout is the outer ProfileScreen's logout lambda, which clears search state and refreshes
    // notifications through the view model.
    SecondaryWhiteButton(
        onLogout,
        Modifier
            .fillMaxWidth()
            .height(48.dp),
        text = stringResource(R.string.logout)
    )
}

// Header for a signed-in user: the profile picture with its camera and gallery picker,
// the account email, and the subscription banners or balance shown beneath it.
@Composable
private fun LoggedInHeader(
    info: UserInfo,
    onImageSelected: (Bitmap?) -> Unit,
    onResumeClick: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
    isResumeCtaVisible: MutableState<Boolean> = mutableStateOf(false),
    resumeCtaText: MutableState<String> = mutableStateOf("")
) {
    val context = LocalContext.current
    // findActivity can return null. The launcher callbacks and the photo click below use
    // activity!!, so they require this composable to be hosted inside an Activity.
    val activity = context.findActivity()
    // Photo Picker launcher
    val pickLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Either source may be missing. In that case bitmap stays null and is still forwarded;
            // the outer ProfileScreen's image?.let then drops a null bitmap, so nothing is
            // uploaded.
            val data = result.data
            var bitmap: Bitmap? = null

            // 1) If a URI is present
            data?.data?.let { uri ->
                bitmap = ImageUtils.getBitmapFromUri(activity!!, uri)
            }

            // 2) Otherwise fall back to the "data" extra
            if (bitmap == null)
                // A camera app launched with ACTION_IMAGE_CAPTURE and no output URI returns a
                // small thumbnail in the "data" extra. That is why this fallback exists alongside
                // the gallery URI.
                bitmap = data?.getParcelableExtra<Bitmap>("data")

            // Only RESULT_OK reaches here. A cancelled picker or camera produces no callback at
            // all.
            onImageSelected(bitmap)
        }
    }

    // Permission launcher
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        pickLauncher.launch(getPickIntent(activity!!, granted))
    }

    // The result of the account-settings page is only printed. The profile is not reloaded when
    // the user comes back.
    val webLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("Returned from webview, result code is ${result.resultCode}")
    }

    // -----------------------------------------------------------------------
    // Dunning (payment failed) banner
    // -----------------------------------------------------------------------
    if (info.isSubscriptionInDunning()) {
        // The banner appears only while the subscription is in dunning. Tapping it opens account
        // settings in the browser through webLauncher and logs an analytics event with the Profile
        // origin.
        DunningStateBanner(
            onClick = {

                openAccountSettingsOnBrowser(context, webLauncher)

                val tracker = MyApplication.getAnalyticsTracker()
                tracker.trackSingleValueAmplitudeEvent(
                    "Dunning link tapped",
                    "Origin",
                    "Profile"
                )
            }
        )
        Spacer(Modifier.height(32.dp))
    }


    // -----------------------------------------------------------------------
    // Profile image (tap to pick a new photo) + email
    // -----------------------------------------------------------------------
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,            // keep children aligned to the center
    ) {
        ProfileImage(
            info,
            Modifier.clickable {
                // Without camera permission, the first tap asks for it. The permission callback
                // then opens the chooser either way, passing the grant result so a denial leaves
                // only the gallery option.
                if (!PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    // With permission already granted, the chooser opens directly and
                    // getPickIntent's default true includes every camera app.
                    pickLauncher.launch(getPickIntent(activity!!))
                }
            }
        )

        Text(
            text = info.email,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray80,
                fontWeight = FontWeight.Medium
            )
        )
    }

    // A paused subscription replaces the balance cards with the resume call to action, so balances
    // are hidden while paused.
    if (info.isSubscriptionPaused()) {
        ResumeSubscriptionCTA(
            expirationDate = info.expirationDate,
            resumeSubscriptionAction = onResumeClick,
            dismissCheckboxToggled = onDismissClick,
            showResumeSubInLoadingDialog = isResumeCtaVisible,
            resumeSubError = resumeCtaText
        )
    } else {
        Balance(info)
    }

}

/**
 * Shows the resume button and the end date, and drives the loading and success dialogs from
 * ResumeActionState. The success dialog's dismiss callback is dismissCheckboxToggled, which bumps
 * a counter so the dialog is shown at most once per composition.
 */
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

        // The expiration string is reformatted by TimeUtils.getMonthDayYear and substituted into
        // the membership_ends_on_date format string.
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

    // These states are local to this composable, so they reset when it leaves composition, for
    // example when the subscription stops being paused.
    val showResumeSubSuccessDialog = remember { mutableStateOf(false) }
    val dismissCheckboxCheckedCount = remember { mutableIntStateOf(0) }
    // This is true only while the success flag is set and the counter is still zero. Example:
    // Success sets the flag with count 0, so the dialog shows. Dismissing it makes the count 1, so
    // a later Success keeps it hidden.
    val showedCheckedFirstTime = remember {
        derivedStateOf { showResumeSubSuccessDialog.value && dismissCheckboxCheckedCount.intValue == 0 }
    }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val dialogDescriptionBody = remember { mutableStateOf("") }

    // The argument order matters. showResumeSubInLoadingDialog lands in the parameter named
    // resumeSubError, so an Error state raises the screen's error-banner flag. showSuccessDialog
    // here is what ResumeActionState sets during Loading.
    ResumeActionState(showResumeSubInLoadingDialog, showSuccessDialog, dialogDescriptionBody, showResumeSubSuccessDialog, resumeSubError)
    // showSuccessDialog is true only between Loading and the next Success or Error, so this dialog
    // covers the request in flight.
    if (showSuccessDialog.value) {
        LoadingDialog()
    }
    // A Success without userInfo leaves the description empty, which keeps the dialog hidden even
    // though the success flag is set.
    if (showedCheckedFirstTime.value && dialogDescriptionBody.value.isNotEmpty()) {
        // Keyed on dismissCheckboxToggled, so the click handler is rebuilt only when that callback
        // changes. It calls the callback first and then increments the counter that suppresses any
        // later dialog.
        val onCheckboxClick: () -> Unit = remember(dismissCheckboxToggled) {
            {
                dismissCheckboxToggled?.invoke()
                dismissCheckboxCheckedCount.intValue++
            }
        }
        ResumeSuccessDialog(
            onDismissRequest = onCheckboxClick,
            showResumeDialogState = showResumeSubSuccessDialog,
            nextAvailablePauseDate = dialogDescriptionBody.value
        )
    }
}

/**
 * Maps the view model's resumeSubState onto the caller's MutableStates. The writes happen during
 * composition and repeat on every recomposition while the state is unchanged, and InitialState
 * writes nothing.
 */
@Composable
private fun ResumeActionState(
    resumeSubError: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    dialogDescriptionBody: MutableState<String>,
    showResumeSubSuccessDialog: MutableState<Boolean>,
    errorBody: MutableState<String>
) {
    val context = LocalContext.current
    val activity = context.findActivity() as ViewModelStoreOwner
    // hiltViewModel with the activity as owner returns the same ProfileViewModel the screen uses.
    // That lets resumeSubscription calls made elsewhere show up here.
    val viewModel = hiltViewModel<ProfileViewModel>(activity)
    val intIntIntIntFlow by viewModel.resumeSubState.collectAsState()
    when (val state = intIntIntIntFlow) {
        is ProfileViewModel.ResumeSubscriptionState.Error -> {
            // A null message is stored as "", so ProfileScreen's ifBlank fallback shows the
            // pause_failed text instead.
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
            // Without userInfo the description keeps its previous value, which may be empty and
            // then suppresses the success dialog.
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
    // The gallery intent goes in first, because removeAt(0) below picks the first entry as the
    // chooser's main intent.
    var allIntents = ArrayList<Intent>()

    allIntents.add(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))

    if (isCameraPermissionGranted) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // This finds every activity that can handle image capture. Each one gets its own explicit
        // intent with component and package set, so the chooser lists each camera app separately.
        val listCam = activityResultLauncher.getPackageManager()
            .queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }
    }

    // The gallery pick is the main chooser target, and the remaining camera intents are offered as
    // extra initial choices. When the camera is not allowed, the array is empty and only the
    // gallery shows.
    val chooserIntent = Intent.createChooser(allIntents.removeAt(0), null)
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
    return chooserIntent
}

/**
 * Two equal-weight cards split the row width evenly between unlocks and tutor questions.
 */
@Composable
private fun Balance(info: UserInfo) {
    Row(
        modifier = Modifier
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        BalanceItem(
            remainingBalance = info.unlocksRemaining,
            balanceName = stringResource(R.string.unlocks),
            modifier = Modifier.weight(1f)
        )
        BalanceItem(
            remainingBalance = info.tutorQuestionsRemaining,
            balanceName = stringResource(R.string.tutor_questions),
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * remainingBalance is shown through toString, so an Int 3 shows "3" while a Double 3.0 shows
 * "3.0". The caller's modifier is applied before the border and padding.
 */
@Composable
fun BalanceItem(remainingBalance: Number, balanceName: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .border(1.dp, gray30, MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = remainingBalance.toString(),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = balanceName,
            style = MaterialTheme.typography.titleSmall.copy(color = gray60)
        )
    }
}

/**
 * The 81×72 box is 9dp wider than the 72dp avatar. This lets the camera badge, aligned BottomEnd,
 * extend past the photo's right edge. Every tap lands on the box modifier passed in by the header.
 */
@Composable
private fun ProfileImage(userInfo: UserInfo, modifier: Modifier = Modifier) {
    val shape = MaterialTheme.shapes.extraLarge
    Box(modifier = modifier.size(81.dp, 72.dp), contentAlignment = Alignment.TopStart) {
        GlideSubcomposition(
            model = userInfo.profilePhoto,
        ) {
            // The letter avatar covers both loading and failure, so a missing or broken
            // profilePhoto model still shows the e-mail initial.
            when (state) {
                is RequestState.Failure, RequestState.Loading -> {
                    LetterProfileImage(Modifier.align(Alignment.TopStart), userInfo)
                }

                is RequestState.Success -> {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(shape)
                            .border(1.dp, gray30, shape)
                            .padding(1.dp)
                            .size(72.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // The badge is declared after the Glide content, so it is drawn above the photo.
        CameraIcon(Modifier.align(Alignment.BottomEnd))
    }
}

// Round placeholder avatar showing the first letter of the user's e-mail.
@Composable
private fun LetterProfileImage(
    modifier: Modifier = Modifier,
    info: UserInfo
) {
    val shape = MaterialTheme.shapes.extraLarge
    Box(
        modifier = modifier
            .size(72.dp)
            .background(primaryBlue10, shape)
            .clip(shape)
    ) {
        // first() needs a non-empty email and throws NoSuchElementException on an empty one.
        // titlecase turns "a" into "A".
        Text(
            text = info.email.first().titlecase(),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = primaryBlue,
                fontWeight = FontWeight.Medium,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Small white circular badge with a camera icon. The shadow is applied before the background, so
 * it renders beneath the white fill.
 */
@Composable
private fun CameraIcon(modifier: Modifier) {
    val shape = MaterialTheme.shapes.extraLarge
    Box(
        modifier = modifier
            .shadow(
                elevation = 9.dp,
                shape = shape,
                ambientColor = Color.Black,
                spotColor = Color(0x1A122D58)
            )
            .background(Color.White, MaterialTheme.shapes.extraLarge)
            .padding(8.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_camera),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Black
        )
    }
}

/**
 * Builds the Settings, Study tools and Support sections. Subscription rows depend on the dunning
 * and premier flags, and the notifications toggle routes through runtime permission or system
 * settings depending on API level.
 */
@Composable
private fun LoggedInOptions(
    uiState: ProfileViewModel.ProfileUIState.LoggedInState,
    onPermissionChange: (Boolean) -> Unit,
    onBuyPremiumClicked: () -> Unit,
    onUnlockClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onLogoutConfirmed: () -> Unit
) {
    val context = LocalContext.current
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    // The request result is passed straight through, so denying the system dialog reports false to
    // onPermissionChange.
    val requestAndroid12PushPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { onPermissionChange(it) },
        )

    // Re-checks the permission after returning from the system settings screen.
    val pushEnableAndroid11Result =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
                onPermissionChange(PermissionUtils.isPermissionGranted(notificationPermission))
            },
        )

    ProfileSectionTitle(stringResource(R.string.settings))
    Spacer(Modifier.height(24.dp))

    // Only an explicit false shows the subscription rows. While in dunning, or if the flag is not
    // false, neither the buy nor the manage rows appear, and the dunning banner in the header
    // takes their place.
    if (uiState.userInformation.isSubscriptionInDunning == false) {
        // premier equal to false shows the buy row. Any other value shows manage subscription and
        // purchase unlocks.
        if (uiState.userInformation.premier == false) {
            BuyPremierMembershipOption(
                hasPurchasedPremier = onBuyPremiumClicked
            )
        } else {
            ManageSubscriptionOption(
                hasActiveSubscription = uiState.userInformation.isGooglePlaySubscriber
            )
            PurchaseUnlocksOption(
                hasPurchased = onUnlockClicked
            )
        }
    }

    AccountOption(onEditProfileClicked)
    // Example: turning the toggle on without permission on API 33 or higher asks for
    // POST_NOTIFICATIONS. On a lower API it opens the app's notification settings and re-checks on
    // return. Turning it off, or turning it on with permission already granted, reports the value
    // directly.
    ToggleOption(
        painter = painterResource(R.drawable.ic_bell),
        text = stringResource(R.string.notifications),
        checked = uiState.optForNotifications,
        onToggle = { checked ->
            if (checked && !PermissionUtils.isPermissionGranted(notificationPermission) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                requestAndroid12PushPermissionLauncher.launch(notificationPermission)
            } else if (checked && !PermissionUtils.isPermissionGranted(notificationPermission)) {
                pushEnableAndroid11Result.launch(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            } else {
                onPermissionChange(checked)
            }
        }
    )
    Spacer(Modifier.height(32.dp))
    ProfileSectionTitle(stringResource(R.string.study_tools))
    Spacer(Modifier.height(24.dp))
    // The study-tool and support rows below take no callbacks from this screen, except the terms
    // row, which receives onLogoutConfirmed.
    AskAQuestionOption()
    MathSolverOption()
    TextbookSolutionsOption(true)
    Spacer(Modifier.height(32.dp))
    ProfileSectionTitle(stringResource(R.string.support))
    Spacer(Modifier.height(24.dp))
    FeedbackOption()
    HelpCenterOption()
    TermsAndPolicesOption(
        function = onLogoutConfirmed,
    )
    OtherOptionsActivityOption()
}

// On Android 13+, enabling notifications without the permission either asks again
// or, when no rationale may be shown, opens the app's system settings page.
private fun onLoggedInPermissionResult(
    permission: String,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    setNotificationsEnabled: (Boolean) -> Unit,
    granted: Boolean,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // granted is the value the user wants. The branch runs only when enabling is asked for but
        // the permission is still missing.
        if (granted && !PermissionUtils.isPermissionGranted(permission)) {
            val activity: AppCompatActivity = context.findActivity()!!
            // Android returns false here both before the first request and after the user chose
            // not to be asked again. In either case this opens the app details settings page
            // instead of the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionLauncher.launch(permission)
            } else {
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:" + context.packageName)
                })
            }
        } else {
            // Disabling, or enabling with permission already held, is reported without prompting.
            // Below API 33 the value always passes straight through.
            setNotificationsEnabled(granted)
        }
    } else {
        setNotificationsEnabled(granted)
    }
}

/**
 * Logged-out content: the login header followed by the logged-out option rows. onLogOut is passed
 * as the terms-and-policies action.
 */
@Composable
private fun LogOutScreen(onLoggedIn: () -> Unit, onLogOut: () -> Unit) {
    LogOutHeader(onLoggedIn)
    Spacer(Modifier.height(32.dp))
    LogOutOptions(onLogOut)
}

@Composable
private fun LogOutHeader(onLoggedIn: () -> Unit) {
    val context = LocalContext.current
    // onLoggedIn runs only on RESULT_OK. The outer ProfileScreen then reloads user information and
    // notifications.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onLoggedIn()
    }
    val signUpText = buildAnnotatedString {
        append(stringResource(R.string.not_member_yet))
        val signUp = stringResource(R.string.sign_up)
        append(" ")
        withStyle(SpanStyle(color = primaryBlue, textDecoration = TextDecoration.None)) {
            // The annotation uses the sign_up text as both tag and value. The click handler
            // ignores the offset, so a tap anywhere on the line opens sign-up.
            pushStringAnnotation(signUp, signUp)
            append(signUp)
        }
    }
    PrimaryBlueButton(
        onClick = {
            val intent = Intent(context, LoginSignUpActivity::class.java)
            launcher.launch(intent)
        },
        text = stringResource(R.string.login),
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
    )
    Spacer(Modifier.height(16.dp))
    ClickableText(
        text = signUpText, style = MaterialTheme.typography.bodyLarge
    ) { offset ->
        val intent = Intent(context, LoginSignUpActivity::class.java)
        // is_login false is sent only from the sign-up text. The login button launches the same
        // activity without this extra.
        intent.putExtra("is_login", false)
        launcher.launch(intent)
    }
}

/**
 * Tracks the tap and opens BuyPremierActivity. A RESULT_OK return calls hasPurchasedPremier, which
 * maps to reloading user information in the outer screen.
 */
@Composable
private fun BuyPremierMembershipOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    hasPurchasedPremier: () -> Unit
) {
    val context = LocalContext.current
    // The launcher is registered on every composition path, so it is ready when the row is
    // clicked. Non-OK results are ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) hasPurchasedPremier()
    }

    RowOption(
        icon = painterResource(R.drawable.ic_premier_membership),
        title = stringResource(R.string.get_premium_membership)
    ) {
        model.trackBuyPremierMembershipOption()
        launcher.launch(Intent(context, BuyPremierActivity::class.java))
    }
}

@Composable
private fun PurchaseUnlocksOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    hasPurchased: () -> Unit
) {
    val context: Context = LocalContext.current
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                hasPurchased()
            }
        }
    RowOption(
        icon = painterResource(R.drawable.ic_lock_open),
        title = stringResource(R.string.purchase_unlocks)
    ) {
        // The click is delegated to purchaseUnlocksAction with the launcher. A RESULT_OK from that
        // flow calls hasPurchased, which reloads user information.
        purchaseUnlocksAction(model, launcher, context)
    }
}

@Composable
private fun ErrorUploadImageDialog(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    message: String
) {
    // rememberSaveable keeps the dismissed flag across configuration changes. Once closed, the
    // dialog stays hidden for this message until the composable leaves composition.
    var showErrorDeleteAccountDialog by rememberSaveable { mutableStateOf(true) }

    if (showErrorDeleteAccountDialog)
        // Both the outside dismiss and the Cancel button clear the error in the view model and
        // hide the dialog. No confirm button is shown.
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
                    // message is compared for equality with the localized strings, so an upload
                    // error only matches when it carries exactly one of those two texts.
                    failedUploadProfileImageMessage -> failedUploadProfileImageMessage
                    failedUploadProfileImageMessageSize -> failedUploadProfileImageMessageSize
                    else -> stringResource(R.string.error_choosing_photo)
                }
                Text(text = body)
            }

        )

}

@Composable
internal fun TermsAndPolicesOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    function: () -> Unit
) {
    val context = LocalContext.current
    // Logs the Terms and Policies tap before invoking function. The caller wires function to the
    // terms navigation.
    RowOption(
        icon = painterResource(R.drawable.ic_info_circle),
        title = stringResource(R.string.terms_and_policies),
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
    // Logs the tap, then hands the Google Play subscriber flag to openManageSubscriptionHandler,
    // which decides where to send the user.
    RowOption(
        icon = painterResource(R.drawable.ic_calendar),
        title = stringResource(R.string.manage_subscription),
        onClick = {
            model.trackOptionClicked("Manage Subscription Row")
            openManageSubscriptionHandler(context, hasActiveSubscription)
        }
    )
}

// A helper that opens the developer activity and several preview wrappers that render the
// profile in different login and subscription states inside the app theme.
private fun startDeveloperActivity ( context: Context) {

    // Explicit intent for DeveloperActivity, started with the given context.
    val developerActivityigfo = Intent(context, DeveloperActivity::class.java)
    context.startActivity(developerActivityigfo)
}

// Renders nothing.
@Composable
internal fun OtherOptionsActivityOption() {
}

/**
 * Preview of the header with a default UserInfo and no-op callbacks. remember keeps the flag and
 * message states stable across preview recompositions.
 */
@Preview
@Composable
fun ProfileScreenLoggedInPremierState (){
    MiteVelAppTheme {
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}

/**
 * Same header preview, rendered with a default UserInfo, so its output matches the premier-named
 * preview.
 */
@Preview
@Composable
fun ProfileScreenLoggedInBasicState (){
    MiteVelAppTheme {
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}
/**
 * Also renders the header with a default UserInfo and no-op callbacks.
 */
@Preview
@Composable
fun ProfileScreenLoggedInBasicState2 (){
    MiteVelAppTheme {
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}

/**
 * Preview of the logged-out login header and option rows inside the app theme, with empty
 * callbacks.
 */
@Preview
@Composable
fun ProfileScreenLogOutState (){
    MiteVelAppTheme {
        LogOutScreen({}, {})
    }
}
