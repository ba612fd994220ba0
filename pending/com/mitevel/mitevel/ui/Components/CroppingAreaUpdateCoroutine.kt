package com.mitevel.mitevel.ui.Components

suspend fun croppingAreaUpdateCoroutine(
    onUpdateCroppingArea: (x0.b_2, S0.a_2) -> Unit,
    topLeft: androidx.compose.runtime.MutableState<Any?>,
    bottomRight: androidx.compose.runtime.MutableState<Any?>,
    canvasConstraints: androidx.compose.runtime.MutableState<Any?>
) {
    // Reads the corner and constraint states once; later changes need another call. A value that
    // is not S0.a_2 fails the cast.
    onUpdateCroppingArea(
        org.slf4j.helpers.n_2.e(
            com.google.android.gms.internal.measurement.f1_2.J(topLeft),
            com.google.android.gms.internal.measurement.f1_2.I(bottomRight)
        ),
        (canvasConstraints.value as S0.a_2)
    )
}
