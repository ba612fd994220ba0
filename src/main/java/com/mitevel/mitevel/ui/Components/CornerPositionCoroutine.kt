/*
 * Turns the displayed image size and a packed integer offset into four handle positions and writes
 * each into its MutableState, so observers see the new corners; the function makes no suspending
 * call.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// Places the four corner handles around the image center, half the displayed size apart.
// Each position is packed as x in the high 32 bits and y in the low 32 bits.
suspend fun CoroutineScope.CornerPositionCoroutine(displayedImageWidth: Int, displayedImageHeight: Int, dstOffset: Long, topLeft: MutableState<*>, topRight: MutableState<*>, bottomLeft: MutableState<*>, bottomRight: MutableState<*>) {
    // dstOffset packs integer x in its high 32 bits and integer y in its low 32, so width 400,
    // height 200 and offset (10, 20) give center (210, 120).
    val offsetX = (dstOffset shr 32).toInt()
    val centerX = (displayedImageWidth / 2f + offsetX).toFloat()
    val offsetY = (dstOffset and 0xFFFFFFFFL).toInt()
    val centerY = (displayedImageHeight / 2f + offsetY).toFloat()
    // A quarter of the width and height, so in that example the handles sit at x 110 and 310, y 70
    // and 170.
    val edgeLength = displayedImageWidth / 2f / 2f
    val left = (centerX - edgeLength)
    val edgeHeight = displayedImageHeight / 2f / 2f
    val top = (centerY - edgeHeight)
    (topLeft as MutableState<Offset>).value = Offset((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL))
    val right = (centerX + edgeLength)
    val top_right = (right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    (topRight as MutableState<Offset>).value = Offset(top_right)
    val bottom = (centerY + edgeHeight)
    var bottom_left = (left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
    (bottomLeft as MutableState<Offset>).value = Offset(bottom_left)
    // The operands are in the other order from the lines above, but or yields the same packed
    // value.
    var bottom_right = (bottom.toRawBits().toLong() and 0xFFFFFFFFL) or (right.toRawBits().toLong() shl 32)
    (bottomRight as MutableState<Offset>).value = Offset(bottom_right)
}
