package com.mitevel.mitevel.Fragments.CameraFirst

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.ui.home.CameraMode
import com.mitevel.mitevel.ui.home.CameraSelectionMode
import com.mitevel.mitevel.ui.home.HomeNavGraph
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/** The home tab's screen: the camera home in the mode the shell asked for (none keeps the view model's mode). */
@Composable
fun CameraModeContent(cameraSelectionMode: CameraMode?) {
    MiteVelAppTheme {
        HomeNavGraph(cameraSelectionMode?.let { CameraSelectionMode.valueOf(it.name) })
    }
}
