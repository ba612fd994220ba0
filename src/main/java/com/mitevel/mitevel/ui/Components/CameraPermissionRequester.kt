package com.mitevel.mitevel.ui.Components

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Requests Camera permission if rationale isn't required, otherwise notifies the caller.
 */
fun requestCameraPermission(
    shouldShowRequestPermissionRationale: Boolean,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    permission: String,
    onCameraPermissionCheckCompleted: (Boolean) -> Unit
) {
  // When a rationale is due, no request is launched and the caller immediately gets false.
  if (!shouldShowRequestPermissionRationale) {
    // The grant result arrives through the launcher's own callback, not
    // onCameraPermissionCheckCompleted.
    permissionLauncher.launch(permission)
  } else {
    onCameraPermissionCheckCompleted(false)
  }
}
