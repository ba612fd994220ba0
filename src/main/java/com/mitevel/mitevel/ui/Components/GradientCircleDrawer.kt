/*
 * Paints a ring whose stroke width is taken from the radius field. The gradient is built from five
 * stop/color pairs that are split into two lists in the same order. The sweep-gradient oval drawn
 * last covers the whole draw size, on top of the packedWhite ring drawn first.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.mitevel.mitevel.ui.Components


import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.SweepGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.compose.theme.AppColors

/** Draws a full ring with the given stroke width, then strokes it again with a gradient brush. */
class GradientCircleDrawer(@JvmField val radius: Float) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val blue = packedWhite
        val pairs = arrayOfNulls<Pair<Float, Color>>(5)
        // The field value sets the line thickness, not the size of the ring; the ring's size comes
        // from the draw area.
        val strokeWidth = radius
        // Sweeping 360 degrees draws a closed ring, and the round cap on the stroke ends does not
        // show any gap.
        drawScope.drawArc(Color(blue.toULong()), 0.0f, 360.0f, false, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
        pairs[0] = Pair(0.1f, Color(blue.toULong()))
        pairs[1] = Pair(0.2f, Color(665739264))
        pairs[2] = Pair(0.3f, Color(3007488))
        pairs[3] = Pair(0.5f, Color(4281819135L))
        pairs[4] = Pair(0.8f, Color(AppColors.accent.toULong()))
        // Offset(105f, 0f) packed into a single long
        val gradientOrigin = (105.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Both lists are filled in the same index order, so color i always goes with stop i; for
        // example, stop 0.8 goes with AppColors.accent.
        val colors = ArrayList<Color>(5)
        for (index in 0 until 5) {
            val colorValue = pairs[index]!!.second.value
            colors.add(Color(colorValue))
        }
        val colorStops = ArrayList<Float>(5)
        for (index in 0 until 5) {
            colorStops.add(pairs[index]!!.first)
        }
        // The gradient center stays at x = 105, whatever the size of the draw area.
        val brush = SweepGradient(Offset(gradientOrigin), colors, colorStops)
        val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        // Drawn last with alpha 1.0, this oval covers the solid ring wherever their strokes
        // overlap.
        drawScope.drawOval(brush, Offset.Zero, drawScope.size, 1.0f, stroke, null)
    }
}
