package com.mitevel.mitevel.Fragments.CameraFirst

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.ui.profile.ProfileNavGraph
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/** The account tab's screen: the profile nav graph (profile, account, terms and policies, ...). */
@Composable
fun ProfileScreenContent() {
    MiteVelAppTheme {
        ProfileNavGraph()
    }
}
