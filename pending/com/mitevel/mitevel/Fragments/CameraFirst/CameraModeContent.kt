package com.mitevel.mitevel.Fragments.CameraFirst

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.ui.home.CameraMode
import com.mitevel.mitevel.ui.home.HomeScreen
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/** The home tab's screen: the camera home in the mode the shell asked for (AI when none). */
@Composable
fun CameraModeContent(cameraSelectionMode: CameraMode?) {
    MiteVelAppTheme {
        HomeScreen(cameraSelectionMode ?: CameraMode.AI)
    }
}
