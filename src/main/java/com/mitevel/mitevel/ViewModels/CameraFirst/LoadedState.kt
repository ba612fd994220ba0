/*
 * Carries a loaded notification list to CameraFirstState observers, noting whether polling
 * produced it.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst

import com.mitevel.mitevel.Models.Notifications.CHNotification

data class LoadedState(
    val list: List<CHNotification>?,
    val didServerReturnResults: Boolean,
    val isFromPolling: Boolean
) : CameraFirstState()
