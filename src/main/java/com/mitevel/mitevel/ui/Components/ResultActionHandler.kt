package com.mitevel.mitevel.ui.Components

import com.mitevel.mitevel.Utils.PermissionUtils

/**
 * A parameterized handler for activity results.
 *
 * @param mode The result type controlling how the result is validated
 * @param action Called when the result is considered successful
 */
class ResultActionHandler(
    private val mode: Int,
    private val action: () -> Unit
) : (androidx.activity.result.ActivityResult) -> Unit {
  /**
   * Processes an activity result based on the handler's mode.
   *
   * Mode semantics:
   * - 0: execute only if CAMERA is already granted.
   * - 1, 2: execute unconditionally.
   * - 3/4/default: execute only if resultCode == RESULT_OK.
   */
  override fun invoke(result: androidx.activity.result.ActivityResult) {
    // Mode 0 ignores the result code entirely. Only the current CAMERA grant decides whether
    // action runs.
    if (mode == 0) {
      if (PermissionUtils.isPermissionGranted(android.Manifest.permission.CAMERA)) {
        action()
      }
    } else if (mode == 1) {
      // Always execute
      action()
    } else if (mode == 2) {
      // Always execute
      action()
    } else {
      // Covers modes 3, 4 and any other value. A cancelled result skips action.
      if (result.resultCode == android.app.Activity.RESULT_OK) {
        action()
      }
    }
  }
}
