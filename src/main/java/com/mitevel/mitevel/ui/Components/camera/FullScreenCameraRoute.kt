/*
 * Serializable navigation destination for the full-screen camera that carries no arguments.
 */
package com.mitevel.mitevel.ui.Components.camera

import kotlinx.serialization.Serializable

@Serializable
data object FullScreenCameraRoute
