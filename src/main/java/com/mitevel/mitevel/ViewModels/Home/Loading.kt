/*
 * A HomeScreenState case that holds the CameraMode being loaded.
 */
package com.mitevel.mitevel.ViewModels.Home

import com.mitevel.mitevel.ui.home.CameraMode

data class Loading(val mode: CameraMode) : HomeScreenState()
