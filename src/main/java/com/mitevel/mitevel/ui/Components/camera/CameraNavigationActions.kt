/*
 * Adds one camera-flow step, opening the crop screen, to the shared base navigation actions.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.net.Uri
import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.common.BaseNavigationActions

class CameraNavigationActions(private val navController: NavHostController) : BaseNavigationActions(navController) {

    fun navigateToCropImageScreen(uri: Uri, preserveWidthRatio: Boolean = false){
        // The route carries the Uri as a String, so it is converted before the route is built.
        val uriString = uri.toString()
        navigateToRoute(FullScreenCropImageRoute(uriString, preserveWidthRatio = preserveWidthRatio))
    }
}
