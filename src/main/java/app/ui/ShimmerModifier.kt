/*
 * Adds an animated shimmer background to a modifier inside a hand-driven composition. A remembered
 * state holds the measured size, and an infinite transition moves a float from minus twice to
 * twice that width every 1000 ms. A linear gradient of base, white and base colors is drawn
 * between points shifted by that float. An onGloballyPositioned callback writes the laid-out size
 * back into the same state, so the range and gradient follow the real size; until then the width
 * is zero and the gradient stays still. The replace groups must open and close in the nesting
 * shown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui



import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.Modifier
import app.compose.theme.AppColors
import com.mitevel.mitevel.ui.compose.callComposable

import androidx.compose.ui.unit.IntSize

// Sweeps a gradient across the modifier's measured size.
object ShimmerModifier : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val receiver = modifier as Modifier
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-1764494588)
        composerImpl.startReplaceGroup(1531587356)
        var sizeSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot with nothing remembered yet, so the size state is created
        // once and reused on later compositions.
        if (sizeSlot == empty) {
            sizeSlot = mutableStateOf(IntSize(0L))
            composerImpl.updateRememberedValue(sizeSlot)
        }
        val sizeState = sizeSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()

        // IntSize keeps the width in the high 32 bits, so shr 32 reads it; a width of 300 gives a
        // range from -600 to 600.
        val animation = callComposable(composerImpl) { rememberInfiniteTransition("ShimmerTransition").animateFloat(
            -2f * ((sizeState.value as IntSize).packedValue shr 32).toInt(),
            2f * ((sizeState.value as IntSize).packedValue shr 32).toInt(),
            infiniteRepeatable(tween(1000)),
            "ShimmerAnimation"
        ) }

        val baseColor = AppColors.shimmerBaseColor
        val colors = listOf(Color(baseColor.toULong()), Color(packedWhite.toULong()), Color(baseColor.toULong()))

        // Points are packed with x in the high and y in the low 32 bits.
        val start = ((animation.value as Number).toFloat().toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // The gradient spans one width from the animated x, so at a value of 0 and a 300 by 40
        // area it runs from (0,0) to (300,40).
        val endX = (animation.value as Number).toFloat() + ((sizeState.value as IntSize).packedValue shr 32).toInt()
        val endY = ((sizeState.value as IntSize).packedValue and 0xffffffffL).toInt().toFloat()
        val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
        val withBackground = receiver.background(Brush.linearGradient(colors, Offset(start), Offset(end)))

        composerImpl.startReplaceGroup(1531612005)
        var positionedSlot = composerImpl.rememberedValue()
        if (positionedSlot == empty) {
            positionedSlot = StateUpdater(sizeState, 0)
            composerImpl.updateRememberedValue(positionedSlot)
        }
        val onPositioned = positionedSlot as (LayoutCoordinates) -> Unit
        composerImpl.endReplaceGroup()
        val result = withBackground.onGloballyPositioned(onPositioned)
        // Closes the outermost group; every startReplaceGroup needs exactly one matching endReplaceGroup.
        composerImpl.endReplaceGroup()
        return result
    }
}
