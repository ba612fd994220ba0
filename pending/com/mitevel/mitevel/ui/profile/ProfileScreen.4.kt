package com.mitevel.mitevel.ui.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.openAccountSettingsOnBrowser
import com.mitevel.mitevel.ui.theme.gray80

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
    // Null when the context is not backed by an Activity; the launcher callbacks and click handler
    // below dereference it with !!.
    val activity = context.findActivity()
    // Photo Picker launcher
    val pickLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            var bitmap: Bitmap? = null

            // 1) If a URI is present
            data?.data?.let { uri ->
                bitmap = ImageUtils.getBitmapFromUri(activity!!, uri)
            }

            // 2) Otherwise fall back to the "data" extra
            if (bitmap == null)
                // Handles results that return the image as a Bitmap extra instead of a URI.
                bitmap = data?.getParcelableExtra<Bitmap>("data")

            // Receives null when the result had neither a readable URI nor a "data" bitmap; a
            // cancelled result never reaches this point.
            onImageSelected(bitmap)
        }
    }

    // Permission launcher
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        pickLauncher.launch(getPickIntent(activity!!, granted))
    }

    // The result is only logged; nothing on this screen is refreshed when the browser returns.
    val webLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("Returned from webview, result code is ${result.resultCode}")
    }

    // -----------------------------------------------------------------------
    // Dunning (payment failed) banner
    // -----------------------------------------------------------------------
    if (info.isSubscriptionInDunning()) {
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
        // This gap exists only with the banner, so otherwise the profile row sits at the top.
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
                if (!PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                    // Asking for the permission always ends in the picker: the result callback
                    // launches it whether or not access was granted, passing that flag to
                    // getPickIntent.
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    // The permission is already held, so the picker opens directly, without
                    // passing the granted flag.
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

    // A paused subscription shows the resume prompt in place of the balance; the two never appear
    // together.
    if (info.isSubscriptionPaused()) {
        ResumeSubscriptionCTA(
            expirationDate = info.expirationDate,
            onResumeClick = onResumeClick,
            onDismissClick = onDismissClick,
            isResumeCtaVisible = isResumeCtaVisible,
            resumeCtaText = resumeCtaText
        )
    } else {
        Balance(info)
    }

}
