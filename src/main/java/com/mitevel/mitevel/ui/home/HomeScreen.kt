/*
 * A home screen composable built around a paywall bottom sheet. It collects showPaywallLiveData
 * from ConfigurationViewModel and opens the sheet whenever that value becomes true. The sheet
 * offers a buy button, which launches the subscription activity via BuyPremierEffect, and a "not
 * now" button, which only hides the sheet. When the purchase activity returns RESULT_OK, the
 * profile and home view models are told to refresh. The launcher, sheet state and coroutine scope
 * are all remembered, so they survive recomposition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
    configurationViewModel: ConfigurationViewModel = viewModel(),
    profileSettingsViewModel: ProfileViewModel = viewModel(),
    homeViewModel: HomeViewModel = viewModel(),
) {
    // Any result code other than RESULT_OK is ignored, so a cancelled purchase refreshes nothing.
    // On success, presentDashboard runs before callGetSettingsAPI.
    val handleResult: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            profileSettingsViewModel.presentDashboard()
            homeViewModel.callGetSettingsAPI()
        }
    }

    // The launcher has to be registered during composition, so it is created here and passed down
    // to BuyPremierEffect rather than built inside the click handler.
    val buyPremierLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = handleResult,
    )

    // With partial expansion skipped, show() opens the sheet straight to full height instead of
    // stopping at a half-expanded state.
    val paywallBottomsheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Observe ViewModel properties
    val showPaywallForUploaders by configurationViewModel.showPaywallLiveData.collectAsStateWithLifecycle()

    // Handle side effects with LaunchedEffect
    LaunchedEffect(showPaywallForUploaders) {
        // The effect restarts only when the collected value changes. A false value leaves an open
        // sheet as it is, and if the value stays true after the sheet is hidden, the sheet will
        // not reopen until the value turns false and then true again.
        if (showPaywallForUploaders) {
            paywallBottomsheetState.show()
        }
    }

    BottomSheet(
        state = paywallBottomsheetState,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified as the tint keeps the drawable's own colours instead of tinting it
            // with the content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_virtual_mentor),
                contentDescription = stringResource(R.string.lockicon),
                modifier = Modifier.fillMaxWidth(1f),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = stringResource(R.string.premier_new_subscription_paywal),
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                color = Color(0xFF333333),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Button(
                onClick = {
                    coroutineScope.launch {
                        // onClick is not suspending, so the launch-then-hide sequence runs in the
                        // remembered scope, which is cancelled when HomeScreen leaves composition.
                        BuyPremierEffect(
                            buyPremierLauncher = buyPremierLauncher,
                            context = context,
                            paywallBottomsheetState = paywallBottomsheetState,
                        )
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF4DC7A0),
                ),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.premier_buy_subscription),
                    color = Color.White,
                )
            }
            TextButton(onClick = {
                coroutineScope.launch {
                    // ShowPaywallSheetEffect only hides the sheet; the launcher is never touched
                    // here, so declining has no other effect.
                    ShowPaywallSheetEffect(paywallBottomsheetState)
                }
            }) {
                Text(
                    text = stringResource(R.string.premier_not_now),
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF4DC7A0),
                )
            }
        }
    }
}
