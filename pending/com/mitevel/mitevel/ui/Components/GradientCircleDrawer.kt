package com.mitevel.mitevel.ui.Components


import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.y_2
import app.compose.theme.AppColors

/** Draws a full ring with the given stroke width, then strokes it again with a gradient brush. */
class GradientCircleDrawer(@JvmField val radius: Float) : Function1<y0.e_2, Unit> {

    override fun invoke(drawScope: y0.e_2) {
        val blue = packedWhite
        val pairs = arrayOfNulls<Pair<Float, r_2>>(5)
        // The width comes from the constructor value named radius and is used for both the solid
        // ring and the gradient stroke.
        val strokeWidth = radius
        // The solid ring is drawn first, from 0 to 360 degrees, so the gradient stroke lands on
        // top of it.
        y0.e_2.W(drawScope, blue, 0.0f, 360.0f, 0L, 0L, y0.i_2(strokeWidth, 0.0f, 1, 0, 26), 880)
        // The stops rise from 0.1 to 0.8, and the first color is the same blue as the ring.
        pairs[0] = Pair(0.1f, r_2(blue))
        pairs[1] = Pair(0.2f, r_2(y_2.c(665739264)))
        pairs[2] = Pair(0.3f, r_2(y_2.c(3007488)))
        pairs[3] = Pair(0.5f, r_2(y_2.d(4281819135L)))
        pairs[4] = Pair(0.8f, r_2(AppColors.accent))
        // Offset(105f, 0f) packed into a single long
        val gradientOrigin = (105.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Colors and stops come from the same five pairs in the same order, so colour i always
        // matches stop i.
        val colors = ArrayList<r_2>(5)
        for (index in 0 until 5) {
            val colorValue = pairs[index]!!.second.a
            colors.add(r_2(colorValue))
        }
        val colorStops = ArrayList<Float>(5)
        for (index in 0 until 5) {
            colorStops.add(pairs[index]!!.first)
        }
        val brush = U_2(gradientOrigin, colors, colorStops)
        val stroke = y0.i_2(strokeWidth, 0.0f, 1, 0, 26)
        drawScope.w(brush, 0L, y0.e_2.O(drawScope.d(), 0L), 1.0f, stroke, null, 3)
    }
}
