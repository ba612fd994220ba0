package com.mitevel.mitevel.ui.Components.camera

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Constraints
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.ui.Components.getCroppedBitmap
import java.io.File

/**
 * Holds the crop screen's bitmap, which may be null, and the mutable states its UI reads.
 */
class CropScreenState(
    val bitmap: Bitmap?,
    val rectCropAreaState: MutableState<Rect>,
    val constraintsState: MutableState<Constraints>,
    val showImageErrorDialogState: MutableState<Boolean>,
    val isLoadingState: MutableState<Boolean>
) {
    /** The cropper reports its box in canvas pixels with the canvas constraints. */
    fun updateCroppingArea(cropRect: Rect, canvasConstraints: Constraints) {
        rectCropAreaState.value = cropRect
        constraintsState.value = canvasConstraints
    }

    /** Crops the bitmap to the reported box and writes it to a file; null without a bitmap or crop. */
    fun createCroppedFile(preserveWidthRatio: Boolean): File? {
        val source = bitmap ?: return null
        val cropped = getCroppedBitmap(
            imageBitmap = source.asImageBitmap(),
            cropRect = rectCropAreaState.value,
            canvasWidth = constraintsState.value.maxWidth,
            canvasHeight = constraintsState.value.maxHeight,
            preserveWidthRatio = preserveWidthRatio
        ) ?: return null
        return ImageUtils.createPicture(cropped)
    }
}
