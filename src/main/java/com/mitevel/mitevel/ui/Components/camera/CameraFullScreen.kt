/*
 * Fills all the available space with CameraView and passes each captured image's Uri and
 * ImageSource unchanged to onPhotoTaken.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mitevel.mitevel.ui.Components.CameraView
import com.mitevel.mitevel.ui.common.ImageSource

@Composable
fun CameraFullScreen(onPhotoTaken: (Uri, ImageSource) -> Unit) {
    CameraView(
        Modifier.fillMaxSize(),
        onPhotoTaken = onPhotoTaken
    )
}
