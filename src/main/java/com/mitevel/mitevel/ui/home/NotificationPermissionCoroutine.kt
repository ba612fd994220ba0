/*
 * Shows the notifications sheet at most once, on Android 13 and later. It does so only when camera
 * permission was not just requested, notification permission is not granted, and no earlier
 * request was recorded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.os.Build
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Utils.PermissionUtils

suspend fun notificationPermissionCoroutine(
    didRequestCameraPermission: Boolean,
    notificationsBottomsheetState: SheetState,
    wasNotificationPermissionRequested: MutableState<Boolean>,
) {
    // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so nothing is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val hasNotificationPermission = PermissionUtils.isPermissionGranted("android.permission.POST_NOTIFICATIONS")

        if (!didRequestCameraPermission && !wasNotificationPermissionRequested.value && !hasNotificationPermission) {
            notificationsBottomsheetState.show()
            // Set only after show() returns, so cancelling during show() leaves it false.
            wasNotificationPermissionRequested.value = true
        }
    }
}
