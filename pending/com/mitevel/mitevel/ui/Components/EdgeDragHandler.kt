/*
 * Moves one corner of a rectangle, or the whole rectangle, on each drag event, with dragMode
 * choosing which. In screen coordinates leftBounds is the top-left corner, rightBounds the
 * top-right (it shares y with leftBounds), topBounds the bottom-left (it shares x with leftBounds)
 * and bottomBounds the bottom-right. A corner move is accepted only if the full delta keeps it
 * more than touchSlop from its neighbours and inside the limits packed in minSize and maxSize. The
 * two neighbours that share a coordinate are then updated so the four points stay a rectangle. A
 * rejected move is dropped whole, not clamped.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class EdgeDragHandler(
    private val touchSlop: Float,
    private val minSize: Long,
    private val maxSize: Long,
    private val dragMode: MutableState<DragHandle>,
    private val leftBounds: MutableState<Offset>,
    private val rightBounds: MutableState<Offset>,
    private val topBounds: MutableState<Offset>,
    private val bottomBounds: MutableState<Offset>,
    private val lockState: MutableState<Boolean>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val delta = dragAmount
        val minimumSize = minSize
        val maximumSize = maxSize

        when (dragMode.value) {
            DragHandle.TOP_LEFT -> {
                val newLeftEdge = leftBounds.value + delta
                val isValidPosition = newLeftEdge.x < rightBounds.value.x - touchSlop
                            && newLeftEdge.y < topBounds.value.y - touchSlop
                // minSize and maxSize each pack two Ints, with the high 32 bits as the x limit and
                // the low 32 bits as the y limit. For example, minSize = (10L shl 32) or 20L
                // requires x ≥ 10 and y ≥ 20.
                val isValidSize = newLeftEdge.x >= (minimumSize shr 32).toInt()
                            && newLeftEdge.y >= (minimumSize and 0xFFFFFFFFL).toInt()

                // Example with touchSlop 20, corners (100,100), (300,100), (100,300), (300,300)
                // and delta (10,-5). The new top-left is (110,95); 110 < 280 and 95 < 280, so
                // leftBounds becomes (110,95), rightBounds (300,95) and topBounds (110,300).
                if (isValidPosition && isValidSize) {
                    leftBounds.value = leftBounds.value + delta
                    rightBounds.value = rightBounds.value.copy(y = leftBounds.value.y)
                    topBounds.value = topBounds.value.copy(x = leftBounds.value.x)
                }
            }

            DragHandle.TOP_RIGHT -> {
                val newRightEdge = rightBounds.value + delta
                // This corner must stay right of leftBounds and above bottomBounds, and it is
                // limited by the maximum x and the minimum y.
                val isValidPosition = newRightEdge.x > leftBounds.value.x + touchSlop
                            && newRightEdge.y < bottomBounds.value.y - touchSlop
                val isValidSize = newRightEdge.x <= (maximumSize shr 32).toInt()
                            && newRightEdge.y >= (minimumSize and 0xFFFFFFFFL).toInt()

                if (isValidPosition && isValidSize) {
                    rightBounds.value = rightBounds.value + delta
                    leftBounds.value = leftBounds.value.copy(y = rightBounds.value.y)
                    bottomBounds.value = bottomBounds.value.copy(x = rightBounds.value.x)
                }
            }

            DragHandle.BOTTOM_LEFT -> {
                val newTopEdge = topBounds.value + delta
                // This corner must stay left of bottomBounds and below leftBounds, and it is
                // limited by the minimum x and the maximum y.
                val isValidPosition = newTopEdge.x < bottomBounds.value.x - touchSlop
                            && newTopEdge.y > leftBounds.value.y + touchSlop
                val isValidSize = newTopEdge.x >= (minimumSize shr 32).toInt()
                            && newTopEdge.y <= (maximumSize and 0xFFFFFFFFL).toInt()

                if (isValidPosition && isValidSize) {
                    topBounds.value = topBounds.value + delta
                    leftBounds.value = leftBounds.value.copy(x = topBounds.value.x)
                    bottomBounds.value = bottomBounds.value.copy(y = topBounds.value.y)
                }
            }

            DragHandle.BOTTOM_RIGHT -> {
                val newBottomEdge = bottomBounds.value + delta

                // Only the maximum limits apply to this corner; topBounds and rightBounds set the
                // required gap on each axis.
                val bottomExtendsFarEnough = newBottomEdge.x > topBounds.value.x + touchSlop &&
                        newBottomEdge.y > rightBounds.value.y + touchSlop

                val bottomExtendsTooFar = newBottomEdge.x <= (maximumSize shr 32).toInt() &&
                        newBottomEdge.y <= (maximumSize and 0xFFFFFFFFL).toInt()

                if (bottomExtendsFarEnough && bottomExtendsTooFar) {
                    bottomBounds.value = bottomBounds.value + delta
                    rightBounds.value = rightBounds.value.copy(x = bottomBounds.value.x)
                    topBounds.value = topBounds.value.copy(y = bottomBounds.value.y)
                }
            }

            DragHandle.CENTER -> {
                // Moves all four corners together while the box stays inside the bounds
                if (lockState.value) {
                    val newLeftEdge = leftBounds.value + delta
                    val newRightEdge = rightBounds.value + delta
                    val newTopEdge = topBounds.value + delta
                    val newBottomEdge = bottomBounds.value + delta

                    // x and y are checked and applied separately, so a box that touches a limit on
                    // one axis can still slide along the other. For x the minimum is checked on
                    // leftBounds and the maximum on rightBounds.
                    if (newLeftEdge.x >= (minimumSize shr 32).toInt()
                        && newRightEdge.x <= (maximumSize shr 32).toInt()
                    ) {
                        leftBounds.value = leftBounds.value.copy(x = newLeftEdge.x)
                        rightBounds.value = rightBounds.value.copy(x = newRightEdge.x)
                        topBounds.value = topBounds.value.copy(x = newTopEdge.x)
                        bottomBounds.value = bottomBounds.value.copy(x = newBottomEdge.x)
                    }

                    // For y the minimum is checked on leftBounds and the maximum on bottomBounds.
                    if (newLeftEdge.y >= (minimumSize and 0xFFFFFFFFL).toInt()
                        && newBottomEdge.y <= (maximumSize and 0xFFFFFFFFL).toInt()
                    ) {
                        leftBounds.value = leftBounds.value.copy(y = newLeftEdge.y)
                        rightBounds.value = rightBounds.value.copy(y = newRightEdge.y)
                        topBounds.value = topBounds.value.copy(y = newTopEdge.y)
                        bottomBounds.value = bottomBounds.value.copy(y = newBottomEdge.y)
                    }
                }
            }
        }
    }
}
