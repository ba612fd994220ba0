/*
 * Composable lambda body that first stores a size taken from its scope in sizeState. It then
 * builds a full-width modifier chain from four remembered SideDrawBlock functions and a remembered
 * EdgeDragGestureHandler, and passes that chain with a CanvasDrawBlock to t_2.b. Each remembered
 * object sits in its own replace group and is rebuilt only when one of the values it is compared
 * on changes; otherwise recomposition reuses the stored instance. The MutableState objects are
 * passed as references, so the gesture code and CanvasDrawBlock share the same live corner
 * positions.
 */
package com.mitevel.mitevel.ui.Components


import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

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
        var composerInstance = composer as Composer
        var bitmask = (changed as Number).toInt()

        // When neither bit 2 nor bit 4 is set, the caller did not know whether scope changed, so
        // the composer is asked and 4 (changed) or 2 (same) is recorded.
        if ((bitmask and 6) == 0) {
            val isChanged = (composerInstance as Composer).changed(slotTable)
            bitmask = bitmask or if (isChanged) 4 else 2
        }

        // Skip the content when the scope is unchanged and the composer allows skipping
        if ((bitmask and 19) == 18 && (composerInstance as Composer).skipping) {
            // Mask 19 keeps bits 1, 2 and 16, and a result of 18 means bits 2 and 16 are set with
            // bit 1 clear. For example, bitmask 18 with skipping true stops here, while 20 (scope
            // changed) masks to 16 and runs the body.
            composerInstance.skipToGroupEnd()
        } else {
            val insets = slotTable.b
            val updatedSize = S0.a_2(insets)

            // Written each time the body runs, with a new S0.a_2 built from slotTable.b, not only
            // when the value differs.
            sizeState.value = updatedSize

            val paddingModifier: FillElement = Modifier.fillMaxWidth()
            composerInstance = composerInstance as Composer
            // Each block sits in a replace group with its own key, and its remembered slot belongs
            // to that group. Start and end calls must stay paired, or later groups read the wrong
            // slots.
            composerInstance.startReplaceGroup(598400723)

            // Each of the blocks below follows one pattern: check the inputs with h/f/d, read the
            // stored value with H, and build and store a new one with d0 only when a check returns
            // true or H returned Composer.Empty. Otherwise the stored function instance is reused.
            val isVisibleChanged = composerInstance.changed(visible)
            val startPaddingChanged = composerInstance.changed(startPadding)
            val endPaddingChanged = composerInstance.changed(endPadding)

            var createdStartPadding = composerInstance.rememberedValue()
            val emptyComposeCompanion = Composer.Empty

            val alignForPadding = alignment

            // alignment is passed in but not compared, so a change to alignment alone keeps the
            // old SideDrawBlock.
            if (isVisibleChanged || startPaddingChanged || endPaddingChanged || createdStartPadding === emptyComposeCompanion) {
                val newStartPaddingFunction = SideDrawBlock(
                    visible,
                    startPadding,
                    endPadding,
                    alignForPadding,
                    0
                )
                composerInstance.updateRememberedValue(newStartPaddingFunction)
                createdStartPadding = newStartPaddingFunction
            }

            val startPaddingMod = createdStartPadding as Function1<Any?, Unit>
            composerInstance.endReplaceGroup()
            // The four SideDrawBlock constructions differ only in their values and their last
            // argument, 0 to 3. Each result is chained with t_2.u onto the previous modifier,
            // starting from fillMaxWidth.
            val afterStartPadding = androidx.compose.foundation.t_2.u(paddingModifier, startPaddingMod)

            composerInstance.startReplaceGroup(598414908)
            val isTopVisibleChanged = composerInstance.changed(visible)
            val topPaddingChanged = composerInstance.changed(topPadding)
            val bottomPaddingChanged = composerInstance.changed(bottomPadding)

            var createdTopPadding = composerInstance.rememberedValue()
            // Same pattern with index 1; like the first block, it is compared on visible.
            if (isTopVisibleChanged || topPaddingChanged || bottomPaddingChanged || createdTopPadding === emptyComposeCompanion) {
                val newBottomPaddingFunction = SideDrawBlock(
                    visible,
                    topPadding,
                    bottomPadding,
                    alignForPadding,
                    1
                )
                composerInstance.updateRememberedValue(newBottomPaddingFunction)
                createdTopPadding = newBottomPaddingFunction
            }

            val topPosMod = createdTopPadding as Function1<Any?, Unit>
            composerInstance.endReplaceGroup()
            val afterTopPadding = androidx.compose.foundation.t_2.u(afterStartPadding, topPosMod)

            composerInstance.startReplaceGroup(598429367)
            val isExpandedChanged = composerInstance.changed(expanded)
            val expandedStartChanged = composerInstance.changed(expandedStart)
            val expandedEndChanged = composerInstance.changed(expandedEnd)

            var createdExpandedFunction = composerInstance.rememberedValue()
            if (isExpandedChanged || expandedStartChanged || expandedEndChanged || createdExpandedFunction === emptyComposeCompanion) {
                val newExpandedFunction = SideDrawBlock(
                    expanded,
                    expandedStart,
                    expandedEnd,
                    alignForPadding,
                    2
                )
                composerInstance.updateRememberedValue(newExpandedFunction)
                createdExpandedFunction = newExpandedFunction
            }

            val expandedPosMod = createdExpandedFunction as Function1<Any?, Unit>
            composerInstance.endReplaceGroup()
            val afterExpandedPadding = androidx.compose.foundation.t_2.u(afterTopPadding, expandedPosMod)

            composerInstance.startReplaceGroup(598443680)
            // This block and the previous one both compare expanded, so toggling it rebuilds both,
            // with indexes 2 and 3.
            val isCollapsedChanged = composerInstance.changed(expanded)
            val collapsedStartChanged = composerInstance.changed(collapsedStart)
            val collapsedEndChanged = composerInstance.changed(collapsedEnd)

            var createdCollapsedFunction = composerInstance.rememberedValue()
            if (isCollapsedChanged || collapsedStartChanged || collapsedEndChanged || createdCollapsedFunction === emptyComposeCompanion) {
                val newCollapsedFunction = SideDrawBlock(
                    expanded,
                    collapsedStart,
                    collapsedEnd,
                    alignForPadding,
                    3
                )
                composerInstance.updateRememberedValue(newCollapsedFunction)
                createdCollapsedFunction = newCollapsedFunction
            }

            val collapsedPosMod = createdCollapsedFunction as Function1<Any?, Unit>
            composerInstance.endReplaceGroup()
            val afterCollapsedPadding = androidx.compose.foundation.t_2.u(afterExpandedPadding, collapsedPosMod)

            // Passed as the second argument to L_2.a below, so that argument is the same constant
            // on every composition.
            val poolSize = Unit

            composerInstance.startReplaceGroup(598466084)
            val minHeightChanged = composerInstance.changed(minHeight)
            val maxHeightChanged = composerInstance.changed(maxHeight)
            val minSizeChanged = composerInstance.changed(minSize)
            val maxSizeChanged = composerInstance.changed(maxSize)

            var pointerInputHandler = composerInstance.rememberedValue()
            val offsetState = dragOffset

            // Only the four numbers are compared. The MutableState arguments are references whose
            // value fields EdgeDragHandler reads on each event, so a reused handler still sees
            // updated positions.
            if (minHeightChanged || maxHeightChanged || minSizeChanged || maxSizeChanged || pointerInputHandler === emptyComposeCompanion) {
                // minHeight becomes this handler's touchSlop, and maxHeight its handleSize, which
                // EdgeDragHandler uses as the corner gap. Passed on, dragOffset, anchorX, anchorY
                // and handlePosition become EdgeDragHandler's top-left, top-right, bottom-left and
                // bottom-right corners. hoverPosition selects the handle, and pressedState must be
                // true for the CENTER move.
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
                composerInstance.updateRememberedValue(handler)
                pointerInputHandler = handler
            }

            val pointerHandlerFn = pointerInputHandler as PointerInputEventHandler
            composerInstance.endReplaceGroup()

            val modifier = androidx.compose.ui.input.pointer.L_2.a(
                afterCollapsedPadding,
                poolSize,
                pointerHandlerFn
            )
            // These locals only alias constructor values; match them to CanvasDrawBlock's
            // positional parameters by the right-hand side.
            val alpha = shape
            val heightRef = scratchRef
            val animation = threshold
            val transformKey = endPadding
            val width1 = minHeight
            val hoverKey = edgeIndex
            val tableKey = minSize
            val sizeRef = anchorSize
            val scaleAnim = visible

            // CanvasDrawBlock receives dragOffset and handlePosition, which the drag code keeps as
            // the top-left and bottom-right corners, so drawing reads the same state the gestures
            // write.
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
