/*
 * Draws a tooltip bubble: a rounded rectangle with a triangle on its bottom or top edge, pointing
 * at the anchor or at the clicked text inside it. Its constructor takes the same bounds and
 * pointsDown, alignStart and alignEnd flags that TooltipPositionProvider passes to its callback.
 * createOutline first finds the tip's x in shape-local coordinates, then shifts it by the
 * horizontal margin when the popup is pinned to a window edge, and finally joins both paths into
 * one Outline.Generic.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toRect

class TriangleCalloutShape(
    val anchorBounds: IntRect,
    val popUpBoundsInScreen: IntRect,
    val pointsDown: Boolean,
    val alignStart: Boolean,
    val alignEnd: Boolean,
    val triangleWidth: Int,
    val triangleHeight: Int,
    val clickedTextRectangle : Rect?
) : Shape {
    private val cornerRadius = CornerRadius(8f, 8f)

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        // These are shape-local bounds, so every triangle coordinate below is relative to the
        // bubble, not to the screen.
        val rect= Rect(
            offset = Offset.Zero,
            size = size
        )

        var trianglectXOffset = 0f

        val popUpRectangleRect : Rect = popUpBoundsInScreen.toRect()

        // The provider centred the popup on its target when both flags are set, so the tip goes at
        // the shape's middle.
        if(alignEnd && alignStart){
            // No alignment
            trianglectXOffset = rect.center.x
        }else if(clickedTextRectangle!=null){
            // This is the screen x of the clicked text's centre, because clickedTextRectangle is
            // offset from the anchor's left edge.
            val clickedElementXCenter = (anchorBounds.left + clickedTextRectangle.center.x)
            if(alignEnd && !alignStart){
                // The popup is pinned to the window start, so the tip moves to the target's local
                // x. For example, a popup at 8..208 (centre 108, local 100) with a target at 40
                // gives 100 - (108 - 40) = 32.
                trianglectXOffset += rect.center.x - (
                        popUpRectangleRect.center.x - clickedElementXCenter
                        )
            }else if(alignStart && !alignEnd){
                // The popup is pinned to the window end, and the same formula gives the target's x
                // relative to the popup's left edge.
                trianglectXOffset += rect.center.x + (
                        clickedElementXCenter - popUpRectangleRect.center.x
                        )
            }else{
                trianglectXOffset = rect.center.x
            }
        }else if(alignEnd && !alignStart){
            // Same as the pinned-start case, with the anchor's left edge as the target instead of
            // the clicked text.
            trianglectXOffset += rect.center.x - (
                    popUpRectangleRect.center.x - anchorBounds.topLeft.x
                    )
        }else if(alignStart && !alignEnd){
            trianglectXOffset += rect.center.x + (
                    anchorBounds.topLeft.x - popUpRectangleRect.center.x
                    )
        }else{
            trianglectXOffset = rect.center.x
        }

        // This is the horizontal margin in pixels, the same amount the provider uses to inset a
        // pinned popup.
        val defaultOffsetDensityX: Int = with(density) { tooltipMargin.x.roundToPx() }
        var trianglectXOffsetMiddle = trianglectXOffset;

        if(!alignStart || !alignEnd){

            if(!alignEnd ){

                // For a popup pinned to the end, take a tip offset of 150 and a margin of 8: that
                // gives 142, which is below an anchor left of 250, so the tip stays.
                val checkXPosition = trianglectXOffset - defaultOffsetDensityX


                if(checkXPosition < (anchorBounds.topLeft.x))
                {
                    //Triangle keeps its position
                    trianglectXOffsetMiddle += 0
                }else{
                    //Triangle moves towards the start
                    trianglectXOffsetMiddle += -defaultOffsetDensityX
                }
            }else{

                // For a popup pinned to the start, the tip moves toward the end by the margin
                // unless this sum exceeds the anchor's left coordinate.
                val checkXPosition = (defaultOffsetDensityX + trianglectXOffset)

                if(!(checkXPosition > (anchorBounds.topLeft.x)))
                {
                    //Triangle moves towards the end
                    trianglectXOffsetMiddle += defaultOffsetDensityX
                }
            }
        }
        // The base is centred on the tip, and halving an odd width such as 15 gives a base 14
        // wide.
        val halfTriangleWidth = triangleWidth/2
        val xRight = trianglectXOffsetMiddle + halfTriangleWidth
        val xLeft  = trianglectXOffsetMiddle - halfTriangleWidth

        // When pointing down, the rectangle fills the top size.height - triangleHeight and the
        // triangle hangs below it.
        if(pointsDown){

            val pathCombined = Path().apply {
                val trianglePath = Path().apply {
                    // The top left of the triangle
                    moveTo(xLeft, rect.height - triangleHeight)
                    // The bottom center of the triangle
                    lineTo(trianglectXOffsetMiddle, rect.height)
                    // The top right of the triangle
                    lineTo(xRight, rect.height - triangleHeight)
                }
                //The above path leads to a triangle
                val rectanglePath = Path().apply {
                    addRoundRect(
                        roundRect = RoundRect(
                            rect = Rect(offset = Offset.Zero, Size(size.width, (size.height) - triangleHeight)),
                            radiusX = cornerRadius.x,
                            radiusY = cornerRadius.y,
                        )
                    )
                }
                //The above path leads to a rectangle
                addPath(rectanglePath)
                // The triangle's base lies on the rectangle's edge, so the filled subpaths read as
                // one callout.
                addPath(trianglePath)
            }

            return Outline.Generic(pathCombined)
        }else{
            // This mirrors the pointing-down case: the tip is at y = 0 and the rectangle is
            // shifted down by triangleHeight.
            val pathCombined = Path().apply {
                val trianglePath = Path().apply {
                    moveTo(xLeft, triangleHeight.toFloat())// The Left top of the Triangle
                    lineTo(trianglectXOffsetMiddle , 0f) // The top center of the Triangle
                    lineTo(xRight, triangleHeight.toFloat()) // The right top of the Triangle
                }

                val rectanglePath = Path().apply {
                    addRoundRect(
                        roundRect = RoundRect(
                            rect = Rect(offset = Offset(0f,triangleHeight.toFloat()), Size(size.width, (size.height) - triangleHeight)),
                            radiusX = cornerRadius.x,
                            radiusY = cornerRadius.y,
                        )
                    )
                }
                addPath(rectanglePath)
                addPath(trianglePath)
            }

            return Outline.Generic(pathCombined)
        }

    }


}
