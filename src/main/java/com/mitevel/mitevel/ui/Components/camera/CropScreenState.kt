package com.mitevel.mitevel.ui.Components.camera

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * Holds the crop screen's bitmap, which may be null, and the mutable states its UI reads.
 */
class CropScreenState(
    val bitmap: Bitmap?,
    val rectCropAreaState: MutableState<*>,
    val constraintsState: MutableState<*>,
    val showImageErrorDialogState: MutableState<*>,
    val isLoadingState: MutableState<*>
)
