/*
 * Forwards a non-null camera mode to the view model; null is silently ignored.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ViewModels.Home.HomeViewModel

fun cameraModeUpdate(
    cameraMode: CameraMode?,
    homeViewModel: HomeViewModel
) {
    cameraMode?.let {
        homeViewModel.setCameraMode(it)
    }
}
