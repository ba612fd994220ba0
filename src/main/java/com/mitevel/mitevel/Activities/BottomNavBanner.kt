package com.mitevel.mitevel.Activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.ui.profile.DunningStateBanner
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * The banner above the bottom bar (R.id.compose_bottom_nav_banner): for a subscriber whose payment
 * failed, the dunning banner; tapping it opens the shell's dunning sheet. Empty otherwise.
 */
@Composable
fun BottomNavBanner() {
    val activity = LocalContext.current as? CameraFirstMainActivity
    if (CurrentUser.get().getUserInformation().isSubscriptionInDunning()) {
        MiteVelAppTheme {
            DunningStateBanner(onClick = { activity?.showDunningStateUI() })
        }
    }
}
