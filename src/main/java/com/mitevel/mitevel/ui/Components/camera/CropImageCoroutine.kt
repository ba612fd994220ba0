/*
 * Marks processing as started, then hands the crop to deliverCroppedFile with the route's ratio
 * flag and a 10 MB limit, forwarding the resulting file's absolute path.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun cropImageCoroutine(
    cropState: CropScreenState,
    fullScreenCropImageRoute: FullScreenCropImageRoute,
    context: Context,
    isProcessing: MutableState<Boolean>,
    onImageCropped: (String) -> Unit,
) {
    isProcessing.value = true
    // isProcessing is cleared only inside this callback, just before the caller receives the path.
    deliverCroppedFile(
        state = cropState,
        preserveWidthRatio = fullScreenCropImageRoute.preserveWidthRatio,
        context = context,
        maxSizeMb = 10f,
        onImageCropped = {
            isProcessing.value = false
            onImageCropped(it.absolutePath)
        },
    )
}
