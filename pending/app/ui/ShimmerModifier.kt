@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui



import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.e_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.Modifier
import app.compose.theme.AppColors

import kotlin.collections.y_2
import units.PackedSize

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
        // Created on the first composition and remembered, so later recompositions reuse the same
        // size state.
        if (sizeSlot == empty) {
            // The size starts at zero, so the sweep range is 0 to 0 until the first positioning
            // reports a width.
            sizeSlot = mutableStateOf(PackedSize(0L))
            composerImpl.updateRememberedValue(sizeSlot)
        }
        val sizeState = sizeSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()

        // Runs from -2 × width to 2 × width, so the bright band starts and ends outside the item.
        val animation = e_2.g(
            e_2.p("ShimmerTransition", composerImpl, 0),
            -2f * ((sizeState.value as PackedSize).packed shr 32).toInt(),
            2f * ((sizeState.value as PackedSize).packed shr 32).toInt(),
            e_2.o(e_2.r(1000, 0, null, 6), null, 6),
            "ShimmerAnimation",
            composerImpl,
            28680,
            0
        )

        val baseColor = AppColors.shimmerBaseColor
        val colors = y_2.i(arrayOf(r_2(baseColor), r_2(packedWhite), r_2(baseColor)))

        // Points are packed with x in the high and y in the low 32 bits.
        val start = ((animation.e.value as Number).toFloat().toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // The gradient spans one width from the animated x, e.g. width 200 at offset -100 runs
        // from -100 to 100.
        val endX = (animation.e.value as Number).toFloat() + ((sizeState.value as PackedSize).packed shr 32).toInt()
        val endY = ((sizeState.value as PackedSize).packed and 0xffffffffL).toInt().toFloat()
        val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
        val withBackground = androidx.compose.foundation.t_2.e(receiver, D_2(colors, start, end, 0))

        composerImpl.startReplaceGroup(1531612005)
        var positionedSlot = composerImpl.rememberedValue()
        if (positionedSlot == empty) {
            // Case 0 stores the measured size into sizeState, which widens the animation bounds.
            positionedSlot = StateUpdater(sizeState, 0)
            composerImpl.updateRememberedValue(positionedSlot)
        }
        val onPositioned = positionedSlot as (androidx.compose.ui.layout.t_2) -> Unit
        composerImpl.endReplaceGroup()
        val result = u_2.l(withBackground, onPositioned)
        // Closes the outermost group; every S call needs exactly one matching p(false).
        composerImpl.endReplaceGroup()
        return result
    }
}
