/*
 * Two-value choice, GALLERY or PHOTO, for where an image comes from.
 */
package com.mitevel.mitevel.ui.common

enum class ImageSource {
    GALLERY,
    PHOTO
}
