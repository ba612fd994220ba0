package com.mitevel.mitevel.ui.Components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions the tooltip popup relative to its anchor, or to the clicked text inside the anchor.
 * @param callback receives the anchor bounds, the resulting popup bounds, whether the popup points down,
 * whether there is room on the start side and whether there is room on the end side
 */
internal data class TooltipPositionProvider(
    private val triangleWidth: Int,
    private val triangleHeight: Int,
    private val density: Density,
    private val clickedTextRectangle : Rect?,
    private val callback: (
        anchorBounds: IntRect,
        popupBounds: IntRect,
        popupPointsDown: Boolean,
        popupAlignStart: Boolean,
        popupAlignEnd: Boolean
    ) -> Unit
) : PopupPositionProvider
{
    // Centers the popup on the target when both sides fit, otherwise pins it to a window edge, and
    // places it above the target only when there is room.
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        var globalPopupXOffsetPx = 0
        var globalPopupYOffsetPx = 0

        val horizontalOffsetPx = with(density) { tooltipMargin.x.roundToPx() }
        val verticalOffsetPx = with(density) { tooltipMargin.y.roundToPx() }


        // Horizontal position the popup is centered on
        globalPopupXOffsetPx = anchorBounds.left
        // The clicked text rectangle is relative to the anchor, so its center is added to the
        // anchor's left to get a window x.
        if(clickedTextRectangle != null)
            globalPopupXOffsetPx += clickedTextRectangle.center.x.toInt()

        /** Available space from the start */
        val popUpAlignStart = (globalPopupXOffsetPx - (popupContentSize.width / 2)) > 0
        /** Available space to the end */
        val popUpAlignEnd = (globalPopupXOffsetPx + (popupContentSize.width / 2)) < windowSize.width

        // Example: target x 150, popup width 200, window 1080: 50 > 0 and 250 < 1080, so x = 150 +
        // horizontalOffsetPx - 100.
        if (popUpAlignStart && popUpAlignEnd) {
            /** No Alignment (Center) */
            globalPopupXOffsetPx += horizontalOffsetPx - (popupContentSize.width / 2)
        } else if (!popUpAlignEnd) {
            /** Aligned on end*/
            globalPopupXOffsetPx = windowSize.width - popupContentSize.width - horizontalOffsetPx
        } else {
            /** Aligned on start */
            globalPopupXOffsetPx = horizontalOffsetPx
        }

        val verticalPopupPointsDown: Boolean

        // Candidate top when shown above; the above branch is taken only when this exceeds the
        // popup height, not merely when it is positive.
        var globalPopupTopPosition = anchorBounds.top - verticalOffsetPx - popupContentSize.height
        if(clickedTextRectangle!=null)
            globalPopupTopPosition += clickedTextRectangle.top.toInt()
        if( globalPopupTopPosition > popupContentSize.height ){
            // Display popup above
            /** TOP POPUP DISPLAY */
            verticalPopupPointsDown = true
            globalPopupYOffsetPx = anchorBounds.top - verticalOffsetPx - popupContentSize.height
            if(clickedTextRectangle!=null)
                globalPopupYOffsetPx += clickedTextRectangle.top.toInt()

        }else{
            // Display popup below
            /** BOTTOM POPUP DISPLAY*/
            verticalPopupPointsDown = false
            // Below the clicked text's bottom edge, measured from the anchor's top because the
            // rectangle is anchor-relative.
            if(clickedTextRectangle!=null)
                globalPopupYOffsetPx = anchorBounds.top + verticalOffsetPx + clickedTextRectangle.bottom.toInt()
            else
                globalPopupYOffsetPx = anchorBounds.bottom + verticalOffsetPx
        }

        val popupTopLeft = IntOffset(globalPopupXOffsetPx, globalPopupYOffsetPx)

        // The reported bounds are exactly the returned position and size, so the callout shape can
        // aim its triangle from them.
        callback(
            anchorBounds,
            IntRect(
                offset = popupTopLeft,
                size = popupContentSize
            ),
            verticalPopupPointsDown,
            popUpAlignStart,
            popUpAlignEnd
        )
        return popupTopLeft
    }
}
