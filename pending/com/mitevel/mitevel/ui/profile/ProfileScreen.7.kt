package com.mitevel.mitevel.ui.profile

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.Utils.capitalize
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.ToggleOption
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.primaryBlue10

// Round placeholder avatar showing the first letter of the user's e-mail.
@Composable
private fun LetterProfileImage(
    modifier: Modifier = Modifier,
    info: UserInfo
) {
    // The background is drawn with the same shape the content is clipped to, so the fill and the
    // letter share the rounded outline.
    val shape = MaterialTheme.shapes.extraLarge
    Box(
        modifier = modifier
            .size(72.dp)
            .background(primaryBlue10, shape)
            .clip(shape)
    ) {
        Text(
            text = capitalize(info.email.first().toString()),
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
 * White rounded badge with a shadow, wrapping a 16 dp camera icon in 8 dp of padding.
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

@Composable
private fun LoggedInOptions(
    uiState: ProfileViewModel.ProfileUIState.LoggedInState,
    onPermissionChange: (Boolean) -> Unit,
    onBuyPremiumClicked: () -> Unit,
    onUnlockClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onLogoutConfirmed: () -> Unit
) {
    // The context supplies the package name that the settings intent targets.
    val context = LocalContext.current
    // The same permission is used for the request, the grant check and the re-check after
    // returning from settings.
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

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

    // Only an explicit false shows the purchase and subscription options; any other value skips
    // straight to the account option.
    if (uiState.userInformation.isSubscriptionInDunning == false) {
        // Only an explicit false offers the premium purchase; any other value shows subscription
        // management and unlocks instead.
        if (uiState.userInformation.premier == false) {
            BuyPremierMembershipOption(
                onBuyPremiumClicked = onBuyPremiumClicked
            )
        } else {
            ManageSubscriptionOption(
                isGooglePlaySubscriber = uiState.userInformation.isGooglePlaySubscriber
            )
            PurchaseUnlocksOption(
                onUnlockClicked = onUnlockClicked
            )
        }
    }

    AccountOption(onEditProfileClicked)
    ToggleOption(
        painter = painterResource(R.drawable.ic_bell),
        title = stringResource(R.string.notifications),
        checked = uiState.optForNotifications,
        onCheckedChange = { checked ->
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
                // Turning the toggle off, or on while the permission is already held, is forwarded
                // directly with no system screen.
                onPermissionChange(checked)
            }
        }
    )
    Spacer(Modifier.height(32.dp))
    ProfileSectionTitle(stringResource(R.string.study_tools))
    Spacer(Modifier.height(24.dp))
    AskAQuestionOption()
    MathSolverOption()
    TextbookSolutionsOption(true)
    Spacer(Modifier.height(32.dp))
    ProfileSectionTitle(stringResource(R.string.support))
    Spacer(Modifier.height(24.dp))
    FeedbackOption()
    HelpCenterOption()
    TermsAndPolicesOption(
        onLogoutConfirmed = onLogoutConfirmed,
    )
    OtherOptionsActivityOption()
}
