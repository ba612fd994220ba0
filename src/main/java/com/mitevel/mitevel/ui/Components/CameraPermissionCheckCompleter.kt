package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState

/**
 * Passes whether camera permission was requested to the callback, if there is one.
 */
fun completeCameraPermissionCheck(
    onCameraPermissionCheckCompleted: ((Boolean) -> Unit)?,
    didRequestCameraPermission: MutableState<Boolean>
) {
  // A null callback makes this a no-op. The value is read at call time.
  onCameraPermissionCheckCompleted?.invoke(didRequestCameraPermission.value)
}
