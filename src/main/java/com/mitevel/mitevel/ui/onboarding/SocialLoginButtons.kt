/*
 * Two full-width buttons that only start sign-in flows. Each launches an activity through a
 * launcher the caller registered, and the results return to the caller's handlers, not to this
 * file. Google's button asks the passed client for its chooser intent; Facebook's asks for two
 * permissions.
 */
package com.mitevel.mitevel.ui.onboarding

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton

/** Starts the Google sign-in chooser of the client; the launcher's result goes to handleGoogleResult. */
@Composable
fun GoogleLoginButton(
    googleLauncherResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    googleApiClient: GoogleApiClient
) {
    // The sign-in intent is fetched from the client on each tap, so it reflects the options the
    // client was built with.
    PrimaryBlueButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { googleLauncherResult.launch(Auth.GoogleSignInApi.getSignInIntent(googleApiClient)) },
        text = stringResource(R.string.sign_in_google),
        icon = painterResource(R.drawable.google)
    )
}

/** Starts the Facebook log-in for the email and public profile; the result goes to the registered FacebookCallback. */
@Composable
fun FacebookLoginButton(
    fbLauncher: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>
) {
    // The label and icon come from the Facebook SDK's own resources. The launch requests the
    // "email" and "public_profile" permissions.
    PrimaryBlueButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { fbLauncher.launch(listOf("email", "public_profile")) },
        text = stringResource(com.facebook.common.R.string.com_facebook_loginview_log_in_button_continue),
        icon = painterResource(com.facebook.common.R.drawable.com_facebook_button_icon)
    )
}
