/*
 * Loads the crop screen's bitmap from a URI and updates three Compose states in order. It clears
 * the error flag and sets loading, decodes the image on the IO dispatcher, then stores the bitmap
 * and clears loading.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadCropImageCoroutine(
    showErrorDialogState: MutableState<Boolean>,
    isLoadingState: MutableState<Boolean>,
    bitmapState: MutableState<Bitmap?>,
    context: Context,
    imageUri: String,
) {
    showErrorDialogState.value = false
    isLoadingState.value = true

    val loadedBitmap =
        withContext(Dispatchers.IO) {
            decodeUriBitmap(context, imageUri)
        }

    // A failed decode stores null here, replacing any earlier bitmap, and then raises the error
    // dialog flag.
    bitmapState.value = loadedBitmap
    isLoadingState.value = false

    if (loadedBitmap == null) {
        showErrorDialogState.value = true
    }
}
