package com.mitevel.mitevel.ui.common

/** Where a picked image came from: the camera (PHOTO) or the gallery. */
enum class MediaSource {
    PHOTO,
    GALLERY
}
