/*
 * Draws, in order, a black fill over the whole scope, an optional image, a fill of
 * copyPackedColor(packedBlack, 0.4f), a rounded rectangle of copyPackedColor(packedWhite, 0.8f)
 * with Overlay blending inside a region read from two MutableStates, and four stroked corner
 * brackets at that region's corners. The states are read inside invoke, so each draw uses their
 * current values.
 */
package com.mitevel.mitevel.ui.Components


import com.mitevel.mitevel.ui.compose.copyPackedColor
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.Color
import app.compose.theme.AppColors

/**
 * strokeWidthRef.element sets the fill's corner radius and, doubled, the box each bracket arc is
 * drawn in, so fill and brackets curve with the same radius; cornerRadius sets how far each
 * bracket arm reaches.
 */
class RoundedBorderDrawer(val shadowEnabled: Int, val shadowBrush: ImageBitmap, val shadowSize: IntOffset, val outerSize: IntSize, hasOutline: Boolean, outlineColorA: Long, outlineColorB: Long, hoverColorA: Long, hoverColorB: Long, hasInner: Boolean, innerColorA: Long, innerColorB: Long, pressedColorA: Long, pressedColorB: Long, val strokeWidthRef: Ref.FloatRef, val strokeWidth: Float, val cornerRadius: Float, val boundsState: MutableState<*>, val paddingState: MutableState<*>) : Function1<DrawScope, Unit> {
	override operator fun invoke(drawScope: DrawScope) {
		// drawRect with no topLeft or size covers the whole draw scope.
		drawScope.drawRect(Color(packedBlack.toULong()))
		if (shadowEnabled != 0)
			// Any non-zero shadowEnabled draws the image, scaled to outerSize at shadowSize.
			drawScope.drawImage(shadowBrush, dstOffset = shadowSize, dstSize = outerSize)
		drawScope.drawRect(Color(copyPackedColor(packedBlack, 0.4f).toULong()), blendMode = BlendMode.SrcOver)
		// Rect(Offset, Offset) takes top-left then bottom-right, so boundsState holds the top-left
		// corner and paddingState the bottom-right; a value that is not an Offset makes the cast
		// throw.
		val bounds = Rect(boundsState.value as Offset, paddingState.value as Offset)
		drawScope.drawRoundRect(Color(copyPackedColor(packedWhite, 0.8f).toULong()), bounds.topLeft, bounds.size, CornerRadius(strokeWidthRef.element, strokeWidthRef.element), Fill, 1f, null, BlendMode.Overlay)
		// Corner brackets are inset by half the stroke so the stroke stays inside the bounds
		val radius = strokeWidth / 2f
		val distance = strokeWidthRef.element * 2f
		// With bounds at (0, 0), strokeWidth 4, element 8 and cornerRadius 20, this bracket starts
		// at (22, 2), runs to (10, 2), curves to (2, 10) and ends at (2, 22).
		val path1 = Path().also { it.moveTo(bounds.topLeft.x + radius + cornerRadius, bounds.topLeft.y + radius) }.also {
			// With forceMoveTo false, arcTo first draws a line from the current point to the arc
			// start, so each bracket is one stroke: arm, curve, arm.
			it.arcTo(Rect(bounds.topLeft.x + radius, bounds.topLeft.y + radius, bounds.topLeft.x + radius + distance, bounds.topLeft.y + radius + distance), -90f, -90f, false)
		}.also { it.lineTo(bounds.topLeft.x + radius, bounds.topLeft.y + radius + cornerRadius) }
		val path2 = Path().also { it.moveTo(bounds.topRight.x - radius - cornerRadius, bounds.topRight.y + radius) }.also {
			// Starting at -90 and sweeping 90 runs clockwise on screen from the top of the oval to
			// its right side.
			it.arcTo(Rect(bounds.topRight.x - radius - distance, bounds.topRight.y + radius, bounds.topRight.x - radius, bounds.topRight.y + radius + distance), -90f, 90f, false)
		}.also { it.lineTo(bounds.topRight.x - radius, bounds.topRight.y + radius + cornerRadius) }
		val path3 = Path().also { it.moveTo(bounds.bottomRight.x - radius, bounds.bottomRight.y - radius - cornerRadius) }.also {
			// Angle 0 is the oval's right side and 90 its bottom, so this arc turns from the right
			// edge down to the bottom edge.
			it.arcTo(Rect(bounds.bottomRight.x - radius - distance, bounds.bottomRight.y - radius - distance, bounds.bottomRight.x - radius, bounds.bottomRight.y - radius), 0f, 90f, false)
		}.also { it.lineTo(bounds.bottomRight.x - radius - cornerRadius, bounds.bottomRight.y - radius) }
		val path4 = Path().also { it.moveTo(bounds.bottomLeft.x + radius, bounds.bottomLeft.y - radius - cornerRadius) }.also {
			// Starting at 180 and sweeping -90 runs from the left side to the bottom.
			it.arcTo(Rect(bounds.bottomLeft.x + radius, bounds.bottomLeft.y - radius - distance, bounds.bottomLeft.x + radius + distance, bounds.bottomLeft.y - radius), 180f, -90f, false)
		}.also { it.lineTo(bounds.bottomLeft.x + radius + cornerRadius, bounds.bottomLeft.y - radius) }
		for (path in listOf(path1, path2, path4, path3))
			drawScope.drawPath(path, AppColors.cornerStrokeColor, style = Stroke(width = strokeWidth))
	}
}
