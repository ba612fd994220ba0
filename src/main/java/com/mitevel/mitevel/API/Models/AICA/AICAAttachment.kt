/*
 * Wraps a local file path as a chat attachment. For an IMAGE, the constructor decodes the file,
 * re-encodes it as JPEG at quality 50 and decodes those bytes back into compressedBitmap.
 * getBase64OfOriginalImage instead reads the untouched file bytes into a data URI.
 */
package com.mitevel.mitevel.API.Models.AICA

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File

data class AICAAttachment(
    var type: AICAAttachmentType,
    var path: String
) {
    var compressedBitmap: Bitmap? = null

    init {
        if (type == AICAAttachmentType.IMAGE) {
            // Any failure in decoding or compressing is swallowed, so compressedBitmap can stay
            // null and the attachment is still built.
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val bitmap = try {
                    BitmapFactory.decodeFile(path)
                } catch (_: Exception) {
                    null
                }

                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                byteArrayOutputStream.flush()
                byteArrayOutputStream.close()
                byteArrayOutputStream.reset()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns null if the file cannot be read.
     */
    fun getBase64OfOriginalImage(): String? = try {
        "data:image/jpeg;base64," + Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    } catch (_: Exception) {
        null
    }
}
