package com.mitevel.mitevel.ui.Components

suspend fun croppingAreaUpdateCoroutine(
    onUpdateCroppingArea: (androidx.compose.ui.geometry.Rect, androidx.compose.ui.unit.Constraints) -> Unit,
    topLeft: androidx.compose.runtime.MutableState<Any?>,
    bottomRight: androidx.compose.runtime.MutableState<Any?>,
    canvasConstraints: androidx.compose.runtime.MutableState<Any?>
) {
    // Reads the corner and constraint states once; later changes need another call. A value that
    // is not a Constraints fails the cast.
    onUpdateCroppingArea(
        androidx.compose.ui.geometry.Rect(
            topLeft.value as androidx.compose.ui.geometry.Offset,
            bottomRight.value as androidx.compose.ui.geometry.Offset
        ),
        (canvasConstraints.value as androidx.compose.ui.unit.Constraints)
    )
}
