/*
 * Paints a moving gray-white-gray gradient across a composable as a loading placeholder. The
 * gradient's travel range and extent come from the size reported after layout. On the first frame
 * that size is zero, so the sweep has no range until positioning records real bounds.
 */
package com.mitevel.mitevel.ui.modifier

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.mitevel.mitevel.ui.theme.gray30

fun Modifier.shimmerEffect(): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "ShimmerTransition")
    // The gradient start runs from minus two widths to plus two widths over 1000 ms, then
    // restarts. For a 100 px wide box that is -200 to 200.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000)),
        label = "ShimmerAnimation"
    )
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                gray30,
                Color.White,
                gray30
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    )
        .onGloballyPositioned {
            // Storing the size triggers recomposition, and the new range and gradient extent are
            // read then.
            size = it.size
        }
}
