package com.mitevel.mitevel.ViewModels.CameraFirst

import app.notifications2.CHNotification

/**
 * isFromPolling is true only when the poll loop emits this state.
 */
data class LoadedState(
    val list: List<CHNotification>?,
    val didServerReturnResults: Boolean,
    val isFromPolling: Boolean
) : CameraFirstState()
