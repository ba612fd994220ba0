/*
 * Draws a dashed horizontal line under a composable without changing its layout size. The line is
 * drawn behind the content and placed below the bottom edge of the bounds.
 */
package com.mitevel.mitevel.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.dashedUnderline(
    color: Color,
    dashLength: Dp = 2.dp,
    gapLength: Dp = 2.dp,
    strokeHeight: Dp = 1.dp,
    padding: Dp = 5.dp
): Modifier {
    return this then drawBehind {
        // With the defaults, a 2 dp dash alternates with a 2 dp gap, and a zero phase starts the
        // pattern with a dash.
        val dashPathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashLength.toPx(), gapLength.toPx()),
            phase = 0f
        )

        // Padding pushes the line below the bounds, so it can overlap whatever sits underneath.
        // For example, a height of 40 px with 5 dp padding at density 2 gives y = 50.
        val y = size.height + padding.toPx()
        val strokeWidth = strokeHeight.toPx()

        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth,
            pathEffect = dashPathEffect
        )
    }
}
