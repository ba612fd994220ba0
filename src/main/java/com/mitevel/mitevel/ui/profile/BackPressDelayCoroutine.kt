/*
 * Suspends for 500 ms, then calls onBackButtonPressed and only afterward
 * notificationsViewModel.refresh().
 */
package com.mitevel.mitevel.ui.profile

import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import kotlinx.coroutines.delay

suspend fun BackPressDelayCoroutine(
    onBackButtonPressed: () -> Unit,
    notificationsViewModel: NotificationsViewModel
) {
    delay(500)
    onBackButtonPressed()
    notificationsViewModel.refresh()
}
