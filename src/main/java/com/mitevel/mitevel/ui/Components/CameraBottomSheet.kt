/*
 * Wraps the camera view in a full-size bottom sheet and passes the captured photo's Uri and image
 * source straight through to the caller's callback. The opt-in covers the experimental Material 3
 * sheet state API used for the default state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.common.ImageSource

/**
 * Bottom sheet containing a camera view.
 */
@Composable
fun CameraBottomSheet(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    onPhotoTaken: (imageUri: Uri, imageSource: com.mitevel.mitevel.ui.common.ImageSource) -> Unit,
) {
    BottomSheet(
        modifier = modifier,
        contentModifier = Modifier.fillMaxSize(),
        state = state
    ) {
        // The 50.dp bottom offset is handed to CameraView; the sheet itself does nothing with the
        // photo.
        CameraView(
            bottomOffset = 50.dp,
            modifier = Modifier.fillMaxSize(),
            onPhotoTaken = onPhotoTaken
        )
    }
}
