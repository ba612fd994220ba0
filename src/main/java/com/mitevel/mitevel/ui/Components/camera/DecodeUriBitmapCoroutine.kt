/*
 * Decodes the image at a URI string into a Bitmap through the content resolver, returning null
 * when decoding throws.
 */
package com.mitevel.mitevel.ui.Components.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Decoding blocks the calling thread, so loadCropImageCoroutine runs this on Dispatchers.IO.
 */
internal suspend fun decodeUriBitmap(
    context: Context,
    imageUri: String,
): Bitmap? {
    val parsedUri = Uri.parse(imageUri)

    return try {
        // ImageDecoder exists from API 28, and older devices fall back to
        // MediaStore.Images.Media.getBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, parsedUri))
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, parsedUri)
        }
    } catch (e: Exception) {
        null
    }
}
