package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Content lambda that publishes the slot size to sizeState, chains four SideDrawBlock modifiers
 * and a pointer-input handler, and then draws through CanvasDrawBlock.
 */
class IdGenerator(
    private val visible: Boolean,
    private val startPadding: Long,
    private val endPadding: Long,
    private val topPadding: Long,
    private val bottomPadding: Long,
    private val expanded: Boolean,
    private val expandedStart: Long,
    private val expandedEnd: Long,
    private val collapsedStart: Long,
    private val collapsedEnd: Long,
    private val minHeight: Float,
    private val maxHeight: Float,
    private val minSize: Long,
    private val maxSize: Long,
    private val sizeState: MutableState<S0.a_2>,
    private val alignment: x0.b_2,
    private val dragOffset: MutableState<Offset>,
    private val anchorX: MutableState<Offset>,
    private val anchorY: MutableState<Offset>,
    private val handlePosition: MutableState<Offset>,
    private val hoverPosition: MutableState<DragHandle>,
    private val pressedState: MutableState<Boolean>,
    private val edgeIndex: Int,
    private val shape: androidx.compose.ui.graphics.e_2,
    private val anchorSize: Long,
    private val scratchRef: kotlin.jvm.internal.F_2,
    private val threshold: Float
) : fc.c_2 {
    override fun a(scope: Any?, composer: Any?, changed: Any?): Any? {
        val slotTable = scope as A_2
        var composerInstance = composer as m_2
        var bitmask = (changed as Number).toInt()

        // When neither bit of 6 is set in the incoming flags, the scope is checked here, and 4 or
        // 2 is recorded so the skip test below has a definite answer.
        if ((bitmask and 6) == 0) {
            val isChanged = (composerInstance as t_2).g(slotTable)
            bitmask = bitmask or if (isChanged) 4 else 2
        }

        // Skip the content when the scope is unchanged and the composer allows skipping
        if ((bitmask and 19) == 18 && (composerInstance as t_2).x()) {
            composerInstance.N()
        } else {
            val insets = slotTable.b
            val updatedSize = S0.a_2(insets)

            // sizeState is written on every pass that is not skipped, before any modifier is
            // built.
            sizeState.value = updatedSize

            val paddingModifier: FillElement = androidx.compose.foundation.layout.s0_2.c
            composerInstance = composerInstance as t_2
            composerInstance.S(598400723)

            // Each of the blocks below follows one pattern: check the inputs with h/f/d, read the
            // stored value with H, and build and store a new one with d0 only when a check returns
            // true or H returned l_2.a. Otherwise the stored function instance is reused.
            val isVisibleChanged = composerInstance.h(visible)
            val startPaddingChanged = composerInstance.f(startPadding)
            val endPaddingChanged = composerInstance.f(endPadding)

            var createdStartPadding = composerInstance.H()
            val emptyComposeCompanion = androidx.compose.runtime.l_2.a

            val alignForPadding = alignment

            if (isVisibleChanged || startPaddingChanged || endPaddingChanged || createdStartPadding === emptyComposeCompanion) {
                // The last argument, 0 to 3, tells the four SideDrawBlock uses apart. All four
                // share the same alignment.
                val newStartPaddingFunction = SideDrawBlock(
                    visible,
                    startPadding,
                    endPadding,
                    alignForPadding,
                    0
                )
                composerInstance.d0(newStartPaddingFunction)
                createdStartPadding = newStartPaddingFunction
            }

            val startPaddingMod = createdStartPadding as Function1<Any?, Unit>
            composerInstance.p(false)
            val afterStartPadding = androidx.compose.foundation.t_2.u(paddingModifier, startPaddingMod)

            composerInstance.S(598414908)
            val isTopVisibleChanged = composerInstance.h(visible)
            val topPaddingChanged = composerInstance.f(topPadding)
            val bottomPaddingChanged = composerInstance.f(bottomPadding)

            var createdTopPadding = composerInstance.H()
            if (isTopVisibleChanged || topPaddingChanged || bottomPaddingChanged || createdTopPadding === emptyComposeCompanion) {
                val newBottomPaddingFunction = SideDrawBlock(
                    visible,
                    topPadding,
                    bottomPadding,
                    alignForPadding,
                    1
                )
                composerInstance.d0(newBottomPaddingFunction)
                createdTopPadding = newBottomPaddingFunction
            }

            val topPosMod = createdTopPadding as Function1<Any?, Unit>
            composerInstance.p(false)
            val afterTopPadding = androidx.compose.foundation.t_2.u(afterStartPadding, topPosMod)

            composerInstance.S(598429367)
            val isExpandedChanged = composerInstance.h(expanded)
            val expandedStartChanged = composerInstance.f(expandedStart)
            val expandedEndChanged = composerInstance.f(expandedEnd)

            var createdExpandedFunction = composerInstance.H()
            if (isExpandedChanged || expandedStartChanged || expandedEndChanged || createdExpandedFunction === emptyComposeCompanion) {
                val newExpandedFunction = SideDrawBlock(
                    expanded,
                    expandedStart,
                    expandedEnd,
                    alignForPadding,
                    2
                )
                composerInstance.d0(newExpandedFunction)
                createdExpandedFunction = newExpandedFunction
            }

            val expandedPosMod = createdExpandedFunction as Function1<Any?, Unit>
            composerInstance.p(false)
            val afterExpandedPadding = androidx.compose.foundation.t_2.u(afterTopPadding, expandedPosMod)

            composerInstance.S(598443680)
            // This block checks expanded again, the same flag as the previous block, so both
            // rebuild on the same toggle.
            val isCollapsedChanged = composerInstance.h(expanded)
            val collapsedStartChanged = composerInstance.f(collapsedStart)
            val collapsedEndChanged = composerInstance.f(collapsedEnd)

            var createdCollapsedFunction = composerInstance.H()
            if (isCollapsedChanged || collapsedStartChanged || collapsedEndChanged || createdCollapsedFunction === emptyComposeCompanion) {
                val newCollapsedFunction = SideDrawBlock(
                    expanded,
                    collapsedStart,
                    collapsedEnd,
                    alignForPadding,
                    3
                )
                composerInstance.d0(newCollapsedFunction)
                createdCollapsedFunction = newCollapsedFunction
            }

            val collapsedPosMod = createdCollapsedFunction as Function1<Any?, Unit>
            composerInstance.p(false)
            val afterCollapsedPadding = androidx.compose.foundation.t_2.u(afterExpandedPadding, collapsedPosMod)

            // Unit is passed alongside the handler to L_2.a and is the same value on every pass.
            val poolSize = Unit

            composerInstance.S(598466084)
            val minHeightChanged = composerInstance.d(minHeight)
            val maxHeightChanged = composerInstance.d(maxHeight)
            val minSizeChanged = composerInstance.f(minSize)
            val maxSizeChanged = composerInstance.f(maxSize)

            var pointerInputHandler = composerInstance.H()
            val offsetState = dragOffset

            // The state holders are not among the checked inputs, so a stored handler keeps the
            // holders it was built with.
            if (minHeightChanged || maxHeightChanged || minSizeChanged || maxSizeChanged || pointerInputHandler === emptyComposeCompanion) {
                // minHeight fills the touchSlop slot and maxHeight the handleSize slot, which
                // becomes the drag handler's minimum corner spacing. dragOffset fills the
                // leftOffset slot.
                val handler = EdgeDragGestureHandler(
                    minHeight,
                    offsetState,
                    anchorX,
                    anchorY,
                    handlePosition,
                    hoverPosition,
                    pressedState,
                    maxHeight,
                    minSize,
                    maxSize
                )
                composerInstance.d0(handler)
                pointerInputHandler = handler
            }

            val pointerHandlerFn = pointerInputHandler as PointerInputEventHandler
            composerInstance.p(false)

            val modifier = androidx.compose.ui.input.pointer.L_2.a(
                afterCollapsedPadding,
                poolSize,
                pointerHandlerFn
            )
            val alpha = shape
            val heightRef = scratchRef
            val animation = threshold
            val transformKey = endPadding
            val width1 = minHeight
            val hoverKey = edgeIndex
            val tableKey = minSize
            val sizeRef = anchorSize
            val scaleAnim = visible

            // CanvasDrawBlock is built anew on each pass and gets the same dragOffset and
            // handlePosition holders that the drag handler writes, so the drawing follows the
            // drag.
            androidx.compose.foundation.t_2.b(
                modifier,
                CanvasDrawBlock(
                    hoverKey,
                    alpha,
                    tableKey,
                    sizeRef,
                    scaleAnim,
                    startPadding,
                    transformKey,
                    topPadding,
                    bottomPadding,
                    expanded,
                    expandedStart,
                    expandedEnd,
                    collapsedStart,
                    collapsedEnd,
                    heightRef,
                    animation,
                    width1,
                    offsetState,
                    handlePosition
                ),
                composerInstance,
                0
            )
        }
        return Unit
    }
}
