/*
 * Builds a tooltip outline: a rounded rectangle with a triangular pointer whose tip sits below the
 * body when hasSpaceToTop is true and above it otherwise. createOutline first picks the tip's x
 * position, shifting it away from the centre toward the clicked text or the anchor when a side
 * lacks room. It then adds a horizontal margin and hands both values to one of two path builders.
 * Each builder joins a rounded-rectangle path and a triangle path into one generic outline.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toRect

internal class TriangleEdgeShape(
    val anchorBounds: IntRect,
    val popUpBoundsInScreen: IntRect,
    val hasSpaceToTop: Boolean,
    val hasSpaceToLeft: Boolean,
    val hasSpaceToRight: Boolean,
    val triangleWidth: Int,
    val triangleHeight: Int,
    val screenWidth: Int,
    val clickedTextRectangle: Rect?
) : Shape {


    /**
     * Fixed radius of 8 pixels in both axes for every corner of the body; it is not scaled by
     * density.
     */
    val cornerRadius = CornerRadius(8.0f, 8.0f)


    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density)
            : Outline {

        val rect = size.toRect()

        // Default x point for the triangle
        var middleXPoint = rect.center.x


        // The tip moves off centre only when a side lacks room; with room on both sides, or on
        // neither, it stays at the middle of the shape.
        if (!hasSpaceToLeft || !hasSpaceToRight) {
            if (clickedTextRectangle != null) {
                // Screen x of the clicked rectangle's centre: the anchor's left edge plus the
                // rectangle's local centre.
                val clickedEndOfWord = anchorBounds.left + clickedTextRectangle.center.x
                if (!hasSpaceToLeft && hasSpaceToRight) {

                    // Example: a popup centre of 200 and a clicked point of 150 give an offset of
                    // 50, so in a 300-wide shape the tip moves from 150 to 100.
                    val offsetFromCenter =
                        popUpBoundsInScreen.toRect().center.x - clickedEndOfWord
                    middleXPoint = rect.center.x - offsetFromCenter
                } else if (hasSpaceToLeft && !hasSpaceToRight) {

                    // Mirror case: the offset is measured the other way and added, moving the tip
                    // right of centre.
                    val offsetFromCenter =
                        clickedEndOfWord - popUpBoundsInScreen.toRect().center.x
                    middleXPoint = rect.center.x + offsetFromCenter

                }
            } else {
                // select a center spot to position the triangle
                if (!hasSpaceToLeft && hasSpaceToRight) {
                    // Without a clicked rectangle, the anchor's centre is the target, using the
                    // same mirrored arithmetic.
                    val offsetFromCenter =
                        popUpBoundsInScreen.toRect().center.x - anchorBounds.center.x
                    middleXPoint = rect.center.x - offsetFromCenter

                } else if (hasSpaceToLeft && !hasSpaceToRight) {
                    val offsetFromCenter =
                        anchorBounds.center.x - popUpBoundsInScreen.toRect().center.x
                    middleXPoint = rect.center.x + offsetFromCenter


                }
            }
        }

        // Extra horizontal nudge of the tip in pixels; it stays zero when both sides have room.
        var tooltipXMarginFromEdge = 0

        if (!hasSpaceToLeft && hasSpaceToRight) {
            val triangleMargin = with(density) { tooltipMargin.x.roundToPx() }
            tooltipXMarginFromEdge = triangleMargin
            // The rightward nudge is cancelled when adding it would put the tip beyond the
            // anchor's centre x.
            if (tooltipXMarginFromEdge + middleXPoint > anchorBounds.center.x) {
                tooltipXMarginFromEdge = 0
            }
        } else if (!hasSpaceToRight) {
            // Reached whenever the right lacks room, even if the left does too, so the tip is
            // nudged left instead.
            val triangleMargin = with(density) { tooltipMargin.x.roundToPx() }
            tooltipXMarginFromEdge = -triangleMargin
            if (middleXPoint + tooltipXMarginFromEdge < anchorBounds.center.x) {

                tooltipXMarginFromEdge = 0
            }
        }


        // With space on top, the tip points down from the bottom edge; otherwise it points up from
        // the top edge.
        val trianglePath =
            if (hasSpaceToTop) getPathForSpaceAtTop(size, middleXPoint, tooltipXMarginFromEdge)
            else getPathForSpaceAtBottom(size, middleXPoint, tooltipXMarginFromEdge)


        return Outline.Generic(path = trianglePath)
    }


    private fun getPathForSpaceAtTop(
        size: Size,
        middleXPoint: Float,
        tooltipXMarginFromEdge: Int
    ): Path {

        val trianglePath = Path()
        // triangleWidth / 2 is integer division, so an odd width of 25 gives half-widths of 12 and
        // a 24-pixel base.
        val topLeft = middleXPoint + tooltipXMarginFromEdge - (triangleWidth / 2)
        val bottomCenter = middleXPoint + tooltipXMarginFromEdge
        val topRight = middleXPoint + tooltipXMarginFromEdge + (triangleWidth / 2)
        // The body ends triangleHeight above the bottom, leaving that strip for the triangle whose
        // apex touches size.height.
        val startY = size.height - triangleHeight

        // draw the triangle part
        trianglePath.apply {
            moveTo(topLeft, startY.toFloat())
            lineTo(bottomCenter, size.height.toFloat())
            lineTo(topRight, startY.toFloat())
        }


        // draw the rest of the popup
        val rectPath = Path()
        rectPath.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height - triangleHeight,
                cornerRadius = cornerRadius
            )
        )


        // Both paths are added as separate subpaths; the triangle's base lies on the body's bottom
        // edge, so the filled shapes meet.
        return Path().apply {
            addPath(rectPath)
            addPath(trianglePath)
        }
    }


    private fun getPathForSpaceAtBottom(
        size: Size,
        middleXPoint: Float,
        tooltipXMarginFromEdge: Int
    ): Path {

        val trianglePath = Path()
        val startTopLeftX = middleXPoint + tooltipXMarginFromEdge - (triangleWidth / 2)
        val topCenterX = middleXPoint + tooltipXMarginFromEdge
        val topRightTriangleX = middleXPoint + tooltipXMarginFromEdge + (triangleWidth / 2)
        // Here the body starts triangleHeight below the top and the apex reaches y = 0, mirroring
        // the top-space layout.
        val topHeightOfStartingY = triangleHeight

        // draw the triangle part
        trianglePath.apply {
            moveTo(startTopLeftX, topHeightOfStartingY.toFloat())
            lineTo(topCenterX, 0f)
            lineTo(topRightTriangleX, topHeightOfStartingY.toFloat())
        }

        val rectPath = Path()
        rectPath.addRoundRect(
            RoundRect(
                left = 0f,
                top = topHeightOfStartingY.toFloat(),
                right = size.width,
                bottom = size.height,
                cornerRadius = cornerRadius
            )
        )


        // Same combination as the top-space builder, with the triangle's base on the body's top
        // edge.
        return Path().apply {
            addPath(rectPath)
            addPath(trianglePath)
        }
    }
}
