package app.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedLineDrawer(
    val dashLength: Float,
    val gapLength: Float,
    val phaseOffset: Float,
    val strokeWidth: Float,
    val color: Long,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Dash and gap are converted to pixels; phase 0 starts a full dash at x = 0.
        val pathEffect = (
            DashPathEffect(
                floatArrayOf(
                    drawScope.toPx(dashLength),
                    drawScope.toPx(gapLength)
                ),
                0.0f
            )
        ).toComposePathEffect()
        // The line runs along the bottom edge, moved down by phaseOffset.
        val height = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt())
        val lineY = drawScope.toPx(phaseOffset) + height
        // Points are packed with x in the high and y in the low 32 bits.
        val start = (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL)
        // The end x is the full width, taken from the high half of the packed size.
        val end = (Float.fromBits((drawScope.packedSize() shr 32).toInt()).toRawBits().toLong() shl 32) or
            (lineY.toRawBits().toLong() and 0xffffffffL)
        drawScope.drawLine(Color(color.toULong()), unpack(start), unpack(end), drawScope.toPx(strokeWidth), pathEffect = pathEffect)
    }

    /** A length given in dp, in pixels of this draw scope. */
    private fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

    /** The draw area's size packed as a Size is: width in the high and height in the low 32 bits. */
    private fun DrawScope.packedSize(): Long =
        (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

    /** The Offset of a point packed with x in the high and y in the low 32 bits. */
    private fun unpack(point: Long): Offset =
        Offset(Float.fromBits((point shr 32).toInt()), Float.fromBits((point and 0xffffffffL).toInt()))
}
