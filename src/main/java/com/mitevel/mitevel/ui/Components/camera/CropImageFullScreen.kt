/*
 * Shows a full-screen cropper for the image at the route's uri and hands back the path of the
 * cropped file. The bitmap is decoded once, and ImageCropperView reports the crop rectangle and
 * its layout constraints into two state fields. The capture icon reads both fields, passes them to
 * getCroppedBitmap, writes the result with ImageUtils.createPicture, and checks the file against a
 * size limit. It then either shows a toast or calls onImageCropped. The back button only calls
 * onBack.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.ui.Components.ImageCropperView
import com.mitevel.mitevel.ui.Components.RoundedTransparentButton
import com.mitevel.mitevel.ui.Components.SoftwareLayerComposable
import com.mitevel.mitevel.ui.Components.getCroppedBitmap
import kotlin.math.round

@Composable
fun CropImageFullScreen(fullScreenCropImageRoute : FullScreenCropImageRoute, onBack: () -> Unit = {}, onImageCropped: (String) -> Unit) {
    val context = LocalContext.current
    // Starts as an empty rectangle at the origin and stays so until the cropper first reports, so
    // a capture tap before then crops with a zero-sized rect.
    var cropArea by remember { mutableStateOf(Rect(Offset.Zero, Size.Zero)) }
    // maxWidth and maxHeight are both 0 until the cropper's callback runs; they are later passed
    // as the canvas size to getCroppedBitmap.
    var cropConstraints by remember { mutableStateOf(Constraints.fixed(0, 0)) }
    // remember has no key, so the uri is decoded once while this composable stays in the
    // composition; a different route uri on recomposition would keep showing the old bitmap.
    val bitmap: Bitmap by remember {
        mutableStateOf(
            ImageUtils.getBitmapFromUri(context, Uri.parse(fullScreenCropImageRoute.uri))
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Below API 29 the cropper is rendered inside a software layer
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            SoftwareLayerComposable(modifier = Modifier.fillMaxSize()) {
                ImageCropperView(
                    modifier = Modifier.fillMaxSize(),
                    imageBitmap = bitmap.asImageBitmap(),
                    preserveWidthRatio = fullScreenCropImageRoute.preserveWidthRatio
                ) { rec, constraints ->
                    cropArea = rec
                    // Both values are stored together so the capture handler hands
                    // getCroppedBitmap a rectangle and the size it was measured against from the
                    // same report.
                    cropConstraints = constraints

                }
            }
        } else {
            // From API 29 on, the same cropper is drawn directly with the same callback.
            ImageCropperView(
                modifier = Modifier.fillMaxSize(),
                imageBitmap = bitmap.asImageBitmap(),
                preserveWidthRatio = fullScreenCropImageRoute.preserveWidthRatio
            ) { rec, constraints ->
                cropArea = rec
                cropConstraints = constraints
            }
        }
        // Bottom bar 32dp above the edge, with back at the start and capture centred.
        Box(modifier=Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = 32.dp)){
        RoundedTransparentButton(modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(start = 30.dp),
            painter = painterResource(id = R.drawable.ic_back_crop),
            tint = Color.White,
            onClick = {
                onBack()
            }
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_capture_crop),
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(100.dp))
                .clickable {
                    // The crop, file write and size check all run inside the click handler, on the
                    // main thread.
                    val croppedImageFile = ImageUtils.createPicture(
                        getCroppedBitmap(
                            imageBitmap = bitmap.asImageBitmap(),
                            cropRect = cropArea,
                            canvasWidth = cropConstraints.maxWidth,
                            canvasHeight = cropConstraints.maxHeight,
                            preserveWidthRatio = fullScreenCropImageRoute.preserveWidthRatio
                        )
                    )
                    // The limit 10f is interpreted by ImageUtils.isFileLargerThanLimit.
                    val isFileBeyondThanFileSizeAllowed = ImageUtils.isFileLargerThanLimit(croppedImageFile, 10f)
                    if(isFileBeyondThanFileSizeAllowed){
                        // The format argument is round(10f).toString(), which yields "10.0".
                        Toast.makeText(context, String.format(context.getString(R.string.crop_size_beyond_limit),
                            round(10f).toString()), Toast.LENGTH_SHORT).show()}
                    else  onImageCropped(croppedImageFile.path)
                },
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    }
}
