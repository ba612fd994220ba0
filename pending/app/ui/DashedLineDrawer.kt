package app.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.h_2
import drawing.DrawingScope

class DashedLineDrawer(
    val dashLength: Float,
    val gapLength: Float,
    val phaseOffset: Float,
    val strokeWidth: Float,
    val color: Long,
) : (DrawingScope) -> Unit {

    override fun invoke(drawScope: DrawingScope) {
        // Dash and gap are converted to pixels; phase 0 starts a full dash at x = 0.
        val pathEffect = h_2(
            DashPathEffect(
                floatArrayOf(
                    drawScope.toPx(dashLength),
                    drawScope.toPx(gapLength)
                ),
                0.0f
            )
        )
        // The line runs along the bottom edge, moved down by phaseOffset.
        val height = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt())
        val lineY = drawScope.toPx(phaseOffset) + height
        // Points are packed with x in the high and y in the low 32 bits.
        val start = (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL)
        // The end x is the full width, taken from the high half of the packed size.
        val end = (Float.fromBits((drawScope.packedSize() shr 32).toInt()).toRawBits().toLong() shl 32) or
            (lineY.toRawBits().toLong() and 0xffffffffL)
        DrawingScope.drawLine(drawScope, color, start, end, drawScope.toPx(strokeWidth), pathEffect, 464)
    }
}
