/*
 * Serializable crop screen destination that carries the image URI string and the ratio flag later
 * used for cropping.
 */
package com.mitevel.mitevel.ui.Components.camera

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenCropImageRoute(val uri: String, val preserveWidthRatio: Boolean)
