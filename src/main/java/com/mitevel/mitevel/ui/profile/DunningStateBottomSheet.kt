/*
 * Shows a modal bottom sheet asking the user to update their payment method, with visibility
 * driven by a LiveData flag. When the flag turns true, the sheet expands and a "Dunning Sheet
 * Shown" event is tracked with the caller's source. The button opens account settings through an
 * activity result launcher and tracks a "Dunning link tapped" event. When that activity returns,
 * the profile view model reloads user information.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.ErrorRedButton
import com.mitevel.mitevel.ui.openAccountSettingsOnBrowser
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80

/**
 * Stateless layout with a fixed icon and headline, the caller's subtext, and a button that only
 * forwards to onClick.
 */
@Composable
fun DunningStateBottomSheetContent(
    subtext: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {

    // spacedBy adds 16dp between children, and the button adds its own 24dp top padding, so the
    // gap above it is 40dp. Top padding is 0 because the sheet container supplies the space above.
    Column(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error_red),
            contentDescription = "Red error icon",
            modifier = Modifier
                .height(64.dp)
                .width(64.dp)
        )
        Text(
            text = stringResource(id = R.string.update_payment_method_to_resume),
            textAlign = TextAlign.Center,
            color = gray80,
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = subtext,
            textAlign = TextAlign.Center,
            color = gray60,
            style = MaterialTheme.typography.bodyLarge,
        )
        ErrorRedButton(
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            onClick = { onClick() },
            text = stringResource(R.string.update_payment_method)
        )
    }
}

/**
 * source is used only as the "Origin" value of both analytics events. dismissRequest runs when the
 * sheet is dismissed; this composable never writes to visibilityLiveData itself.
 */
@Composable
fun DunningStateBottomSheet(
    source: String,
    subtext: String,
    visibilityLiveData: LiveData<Boolean>,
    dismissRequest: () -> Unit
) {

    // Starting at false keeps the sheet from showing before the LiveData emits.
    val isVisible by visibilityLiveData.observeAsState(initial = false)
    // true skips the partially expanded state, so show() opens the sheet fully.
    val sheetState = rememberModalBottomSheetState(true)
    val context = LocalContext.current
    val profileViewModel = androidx.hilt.navigation.compose.hiltViewModel<ProfileViewModel>()

    // The effect sits inside this branch and is keyed on Unit. It runs once each time isVisible
    // turns true, so a sheet that is hidden and then shown again tracks a second event.
    if (isVisible) {
        LaunchedEffect(Unit) {
            sheetState.show()
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent(
                "Dunning Sheet Shown",
                "Origin", source
            )
        }
    }

    // The launcher is created on every composition, visible or not, so the result callback stays
    // registered. The result code is only printed, and user details are reloaded whatever the
    // outcome.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        println("Returned from webview, result code is ${it.resultCode}")
        // refresh the user details
        profileViewModel.getUserInformation(true)
    }

    BottomSheet(
        onDismissRequest = { dismissRequest() },
        state = sheetState,
        content = {
            DunningStateBottomSheetContent(subtext = subtext, onClick = {
                openAccountSettingsOnBrowser(context, launcher)
                MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent(
                    "Dunning link tapped",
                    "Origin",
                    source
                )
            })
        }
    )
}

@Preview
@Composable
fun PreviewDunningStateSheet() {
    MiteVelAppTheme {
    }
}
