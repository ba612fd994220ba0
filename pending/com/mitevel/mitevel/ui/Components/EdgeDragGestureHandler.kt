/*
 * Connects one drag gesture to three callbacks that all hold the same MutableState objects.
 * DragStartHandler runs when a drag begins, EdgeDragHandler runs on each movement and
 * DragEndCallback runs when the drag ends, so whatever the start callback writes is what each move
 * reads.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class EdgeDragGestureHandler(
    private val touchSlop: Float,
    private val leftOffset: MutableState<Offset>,
    private val topOffset: MutableState<Offset>,
    private val rightOffset: MutableState<Offset>,
    private val bottomOffset: MutableState<Offset>,
    private val anchorState: MutableState<DragHandle>,
    private val dragState: MutableState<Boolean>,
    private val handleSize: Float,
    private val minBounds: Long,
    private val maxBounds: Long
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Argument order matters here. EdgeDragHandler takes its states as left, right, top,
        // bottom, so topOffset becomes its rightBounds and rightOffset becomes its topBounds. It
        // is handleSize, not touchSlop, that becomes EdgeDragHandler's touchSlop.
        detectDragGestures(
            onDragStart = DragStartHandler(
                touchSlop,
                leftOffset,
                topOffset,
                rightOffset,
                bottomOffset,
                anchorState,
                dragState
            ),
            onDragEnd = DragEndCallback(anchorState, dragState, 1),
            onDrag = EdgeDragHandler(
                handleSize,
                minBounds,
                maxBounds,
                anchorState,
                leftOffset,
                topOffset,
                rightOffset,
                bottomOffset,
                dragState
            )
        )
    }
}
