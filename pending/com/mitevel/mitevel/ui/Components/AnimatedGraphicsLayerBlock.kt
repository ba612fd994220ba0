/*
 * Applies per-frame layer settings. Each invoke reads the current values of scaleAnimation and
 * alphaAnimation, passes the scale value to both g and i and the alpha value to b, then hands n a
 * LayerShape built from the fixed constructor values and ends with e(true).
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.animation.core.H0_2
import androidx.compose.ui.graphics.L_2

class AnimatedGraphicsLayerBlock(
    private val size: S0.k_2,
    private val padding: S0.k_2,
    private val clip: Boolean,
    private val shadow: Boolean,
    private val visible: Boolean,
    private val startRadius: Int,
    private val endRadius: Int,
    unusedIndex: Int,
    private val shape: x0.b_2,
    private val scaleAnimation: H0_2<Float>,
    private val alphaAnimation: H0_2<Float>
) : Function1<L_2, Unit> {
    override fun invoke(scope: L_2) {
        val graphicsLayerScope = scope

        val currentScale = scaleAnimation.k.value.toFloat()
        graphicsLayerScope.g(currentScale)
        graphicsLayerScope.i(currentScale)

        val currentAlpha = alphaAnimation.k.value.toFloat()
        graphicsLayerScope.b(currentAlpha)
        graphicsLayerScope.t(graphicsLayerScope.o)
        graphicsLayerScope.k(0f)

        // Built anew on every invoke from constructor values only, so the shape never follows
        // either animation.
        val graphicsLayer = LayerShape(
            size,
            padding,
            clip,
            shadow,
            visible,
            startRadius,
            endRadius,
            shape
        )

        graphicsLayerScope.n(graphicsLayer)
        graphicsLayerScope.e(true)
    }
}
