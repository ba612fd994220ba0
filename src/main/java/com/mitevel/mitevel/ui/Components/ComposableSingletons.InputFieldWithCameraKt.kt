package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.R

@Preview
@Composable
private fun KeyboardDismissedInputFieldPreview() {
    // The drawable is loaded as an ImageBitmap and then converted with asAndroidBitmap, because
    // bitmap is given an Android Bitmap.
    KeyboardDismissedInputField(
        value = "What is mitosis?",
        placeholder = "Ask a follow up",
        bitmap = ImageBitmap.imageResource(id = R.drawable.google_logo).asAndroidBitmap(),
        showCameraIcon = true
    )
}
