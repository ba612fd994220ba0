/*
 * Maps the crop rectangle drawn over a fitted, centered preview back to source bitmap pixels, cuts
 * that region out and saves it. It returns the saved file, or null when there is no bitmap, the
 * viewport has no size, or cropping fails.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.internal.measurement.f1_2
import imaging.saveToFile
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt

private suspend fun cropBitmapCoroutine(
    cropState: CropScreenState,
    preserveWidthRatio: Boolean,
): File? {
    val bitmap = cropState.bitmap ?: return null
    val viewportWidthPx: Int = cropState.constraints.value.maxWidth
    val viewportHeightPx: Int = cropState.constraints.value.maxHeight

    // A zero-sized viewport is rejected before the scale and offsets are derived from it.
    if (viewportWidthPx == 0 || viewportHeightPx == 0) return null

    val imageBitmap = bitmap.asImageBitmap()
    val cropRect = cropState.rectCropArea.value
    val fitScale = f1_2.a0(imageBitmap, viewportWidthPx, viewportHeightPx, preserveWidthRatio)
    val displayedWidth = fitScale * bitmap.width
    val displayedHeight = fitScale * bitmap.height
    // Centering offsets example: a 1000x800 viewport, a 2000x1000 bitmap and a scale of 0.5 show
    // the image at 1000x500, so offsetX is 0 and offsetY is 150. A crop top of 250 then maps to
    // (250 - 150) / 0.5 = 200 source pixels.
    val offsetX = ((viewportWidthPx - displayedWidth.toInt()) / 2).toFloat()
    val offsetY = ((viewportHeightPx - displayedHeight.toInt()) / 2).toFloat()

    // Map the crop rectangle from viewport coordinates back to source bitmap pixels.
    val sourceLeft =
        ((cropRect.left - offsetX) / fitScale).roundToInt().coerceIn(0, bitmap.width)
    val sourceTop =
        ((cropRect.top - offsetY) / fitScale).roundToInt().coerceIn(0, bitmap.height)
    val sourceRight =
        ((cropRect.right - offsetX) / fitScale).roundToInt().coerceIn(0, bitmap.width)
    val sourceBottom =
        ((cropRect.bottom - offsetY) / fitScale).roundToInt().coerceIn(0, bitmap.height)
    // Clamping can leave right equal to left, and the minimum of 1 keeps the size positive. A
    // 1-pixel crop that starts at the bitmap's edge makes createBitmap throw, and the catch below
    // turns that into null.
    val cropWidth = max(1, sourceRight - sourceLeft)
    val cropHeight = max(1, sourceBottom - sourceTop)

    val croppedBitmap =
        try {
            Bitmap.createBitmap(
                imageBitmap.asAndroidBitmap(),
                sourceLeft,
                sourceTop,
                cropWidth,
                cropHeight,
            )
        } catch (e: Exception) {
            null
        } ?: return null

    return croppedBitmap.saveToFile()
}
