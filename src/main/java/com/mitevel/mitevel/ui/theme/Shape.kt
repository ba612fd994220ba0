/*
 * Material corner radii that MaterialTheme receives through Theme.kt, plus a rounded extension for
 * a radius larger than the four standard slots.
 */
package com.mitevel.mitevel.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val shapes =
    Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(11.dp),
        large = RoundedCornerShape(16.dp),
        extraLarge = RoundedCornerShape(40.dp),
    )

/**
 * Ignores the receiver and builds a new shape on each read; corners that do not fit the component
 * are scaled down, so ends come out fully round.
 */
val Shapes.rounded: CornerBasedShape
    @Composable
    get() = RoundedCornerShape(100.dp)
