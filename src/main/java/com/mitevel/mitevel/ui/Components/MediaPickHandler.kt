package com.mitevel.mitevel.ui.Components

import android.net.Uri
import com.mitevel.mitevel.ui.common.MediaSource

/**
 * A parameterized handler that forwards a media URI with a fixed media source.
 *
 * @param callback Invoked with the selected URI and media source
 * @param mode The media source represented by this handler
 */
class MediaPickHandler(
    private val callback: (Uri, MediaSource) -> Unit,
    private val mode: Int
) : (Uri) -> Unit {
  /**
   * Forwards a media URI to the callback using the handler's fixed media source.
   *
   * Mode-to-source mapping:
   * - 0 -> MediaSource.PHOTO
   * - else -> MediaSource.GALLERY
   */
  override fun invoke(uri: Uri) {
    // Every mode other than 0, including negative values, maps to GALLERY.
    if (mode == 0) {
      callback(uri, MediaSource.PHOTO)
    } else {
      callback(uri, MediaSource.GALLERY)
    }
  }
}
