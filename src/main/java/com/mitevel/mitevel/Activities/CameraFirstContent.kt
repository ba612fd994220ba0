package com.mitevel.mitevel.Activities

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * The shell's overlay composable (R.id.composeView): the dunning sheet that the upgrade deep link
 * opens through showDunningStateUI; dismissing it clears the flag.
 */
@Composable
fun CameraFirstContent(activity: CameraFirstMainActivity) {
    MiteVelAppTheme {
        DunningStateBottomSheet(
            "Deep link",
            activity.getString(R.string.subscription_starts_after_update),
            activity.showDunningStateLiveData,
            { activity.showDunningStateLiveData.value = false },
        )
    }
}
