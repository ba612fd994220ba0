package com.mitevel.mitevel.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.theme.primaryBlue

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
        // On Android 13+, turning notifications on without the runtime permission never calls
        // setNotificationsEnabled(true). The user is asked again or sent to settings instead.
        // Turning them off, or having the permission already, passes straight through.
        if (granted && !PermissionUtils.isPermissionGranted(permission)) {
            // This throws if the composable's context has no hosting activity.
            val activity: AppCompatActivity = context.findActivity()!!
            // When no rationale may be shown, relaunching the request could return without a
            // dialog, so the settings page is opened instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionLauncher.launch(permission)
            } else {
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package:" URI points the settings screen at this app's own details
                    // page.
                    data = Uri.parse("package:" + context.packageName)
                })
            }
        } else {
            setNotificationsEnabled(granted)
        }
    } else {
        setNotificationsEnabled(granted)
    }
}

@Composable
private fun LogOutScreen(onLoggedIn: () -> Unit, onLogOut: () -> Unit) {
    LogOutHeader(onLoggedIn)
    Spacer(Modifier.height(32.dp))
    LogOutOptions(onLogOut)
}

@Composable
private fun LogOutHeader(onLoggedIn: () -> Unit) {
    val context = LocalContext.current
    // Only RESULT_OK counts as logged in. A cancelled or backed-out flow leaves this screen
    // unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onLoggedIn()
    }
    val signUpText = buildAnnotatedString {
        append(stringResource(R.string.not_member_yet))
        val signUp = stringResource(R.string.sign_up)
        append(" ")
        withStyle(SpanStyle(color = primaryBlue, textDecoration = TextDecoration.None)) {
            // The tag and value are both the sign-up label. The click handler below ignores the
            // offset, so a tap anywhere on the text starts sign-up.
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
        // The login button sends no extra; only this path passes false.
        intent.putExtra("is_login", false)
        launcher.launch(intent)
    }
}

@Composable
private fun BuyPremierMembershipOption(
    model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    hasPurchasedPremier: () -> Unit
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) hasPurchasedPremier()
    }

    RowOption(
        icon = painterResource(R.drawable.ic_premier_membership),
        optionText = stringResource(R.string.get_premium_membership)
    ) {
        // Tracking runs before the launch, so it is recorded even if the purchase is abandoned.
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
        optionText = stringResource(R.string.purchase_unlocks)
    ) {
        purchaseUnlocksAction(model, launcher, context)
    }
}
