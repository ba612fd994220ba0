/*
 * Serializable navigation route carrying an image URI string, a cropping height and a width-ratio
 * flag.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data class CropImageRoute(
    val uri: String,
    val croppingHeight: Int,
    val preserveWidthRatio: Boolean
) : Routes()
