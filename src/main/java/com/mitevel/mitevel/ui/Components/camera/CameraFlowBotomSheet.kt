/*
 * Shows a two-step photo flow inside a bottom sheet: a full-screen camera screen first, then a
 * crop screen, linked by a NavHost that lives only in the sheet's content. The Uri of the captured
 * image goes from the camera screen through CameraNavigationActions into a
 * FullScreenCropImageRoute. The crop destination rebuilds that route with toRoute and passes it to
 * CropImageFullScreen, and the cropped image path is handed straight out through onImageCropped.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components.camera

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.common.ImageSource

@Composable
fun CameraFlowBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    onDismiss: () -> Unit = {},
    onImageCropped: (String) -> Unit
) {
    BottomSheet(
        modifier = Modifier.clip(
            RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp
            )
        ),
        onDismissRequest = onDismiss,
        state = state,
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        val navController = rememberNavController()
        // Keyed on navController, so the actions object is built once per remembered controller
        // and not on each recomposition.
        val navActions = remember(navController) { CameraNavigationActions(navController) }

        NavHost(navController = navController, startDestination = FullScreenCameraRoute) {
            composable<FullScreenCameraRoute> {
                // Only images whose source is ImageSource.PHOTO ask the crop screen to keep the
                // width ratio; every other source passes false.
                CameraFullScreen {imageUri, imageSource ->
                    navActions.navigateToCropImageScreen(imageUri, imageSource==ImageSource.PHOTO)
                }
            }
            composable<FullScreenCropImageRoute>{
                val cropImageRoute = it.toRoute<FullScreenCropImageRoute>()
                CropImageFullScreen(
                    fullScreenCropImageRoute = cropImageRoute,
                    onBack = {
                        navActions.navigateBack()
                    },
                    onImageCropped = {imagePath->
                        onImageCropped(imagePath)
                    }
                )
            }
        }
    }
}
