/*
 * Shows a bitmap scaled and centred on a Compose canvas, lets the user drag a rounded crop
 * rectangle over it, and cuts that rectangle out of the bitmap. ImageCropperView and
 * getCroppedBitmap place the image with the same getScaleFactor and getOffset math. That shared
 * math is what lets canvas coordinates reported through onUpdateCroppingArea map back to bitmap
 * pixels. The four corner offsets are Compose state: drag gestures rewrite them, the canvas
 * redraws from them, and an effect reports the top-left and bottom-right pair. To crop, a caller
 * passes the reported Rect, the constraints' maxWidth and maxHeight, and the same
 * preserveWidthRatio to getCroppedBitmap.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.yellow20
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The crop Rect reported to onUpdateCroppingArea is in canvas pixels, not bitmap pixels. It must
 * be paired with the reported constraints to be mapped back, because the scale and centring offset
 * depend on the canvas size.
 */
@Composable
fun ImageCropperView(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap,
    preserveWidthRatio: Boolean,
    onUpdateCroppingArea: (cropRect: Rect, canvasConstraints: Constraints) -> Unit
) {
    val density = LocalDensity.current
    val cornerRadius = with(density) { 16.dp.toPx() }
    val handlerStrokeWidth = with(density) { 4.dp.toPx() }
    val handlerSize = with(density) { 24.dp.toPx() }
    // Two handle widths is the smallest span the crop may have on each axis. With hit squares
    // reaching handlerSize either side of a corner, a span above 2 * handlerSize keeps
    // neighbouring corners' hit areas from overlapping.
    val handlerOverlapSize = 2 * handlerSize

    // Starts at a 0x0 canvas, which gives a scale of 0 and a 0x0 dstSize until BoxWithConstraints
    // writes the measured constraints.
    var canvasConstraints by remember { mutableStateOf(Constraints.fixed(0, 0)) }
    // Example: a 1080x1920 canvas and a 2000x1000 image without preserveWidthRatio give min(0.54,
    // 1.92) = 0.54, so dstSize is 1080x540.
    val scaleFactor = getScaleFactor(
        imageBitmap = imageBitmap,
        canvasWidth = canvasConstraints.maxWidth,
        canvasHeight = canvasConstraints.maxHeight,
        preserveWidthRatio = preserveWidthRatio
    )
    val dstSize = IntSize(
        (imageBitmap.width * scaleFactor).toInt(),
        (imageBitmap.height * scaleFactor).toInt()
    )
    // Centres the image on each axis; with the example above offsetX = 0 and offsetY = (1920 -
    // 540) / 2 = 690. The offset is negative when the scaled image is larger than the canvas on
    // that axis.
    val offsetX = getOffset(canvasConstraints.maxWidth, dstSize.width)
    val offsetY = getOffset(canvasConstraints.maxHeight, dstSize.height)
    val dstOffset: IntOffset = IntOffset(offsetX, offsetY)

    // These positions are overwritten by the canvasConstraints effect below, which recentres the
    // crop over the drawn image.
    var topLeft by remember { mutableStateOf(Offset(400f, 600f)) }
    var topRight by remember { mutableStateOf(Offset(800f, 400f)) }
    var bottomLeft by remember { mutableStateOf(Offset(400f, 900f)) }
    var bottomRight by remember { mutableStateOf(Offset(900f, 800f)) }

    // Set in onDragStart and cleared in onDragEnd; onDrag reads them to decide whether a corner
    // moves or the whole rectangle slides.
    var draggingCorner by remember { mutableStateOf(Corner.None) }
    var draggingCenter by remember { mutableStateOf(false) }

    // Both min and max hold the right and bottom edges of the drawn image in canvas pixels. The
    // drag bounds use minWidth as the rightmost allowed x and minHeight as the lowest allowed y;
    // in the example these are 1080 and 1230.
    val dstConstraints = Constraints(
        minWidth = dstOffset.x + dstSize.width,
        maxWidth = dstOffset.x + dstSize.width,
        minHeight = dstOffset.y + dstSize.height,
        maxHeight = dstOffset.y + dstSize.height,
    )

    // Called every time topLeft or bottomRight changes
    LaunchedEffect(topLeft, bottomRight) {
        // Every drag branch changes topLeft or bottomRight, because side corners are mirrored into
        // them. So this pair of keys is enough for the callback to see each move.
        onUpdateCroppingArea(
            Rect(topLeft, bottomRight),
            canvasConstraints,
        )
    }

    // Resets the crop to a rectangle half the image's width and height, centred on the image. In
    // the example, w = 540 and h = 270 around centre (540, 960), giving topLeft (270, 825) and
    // bottomRight (810, 1095).
    LaunchedEffect(canvasConstraints) {
        val w = dstSize.width / 2f
        val h = dstSize.height / 2f
        val centerX = dstOffset.x + dstSize.width / 2f
        val centerY = dstOffset.y + dstSize.height/ 2f
        topLeft = Offset(centerX - w / 2f, centerY - h / 2f)
        topRight = Offset(centerX + w / 2f, centerY - h / 2f)
        bottomLeft = Offset(centerX - w / 2f, centerY + h / 2f)
        bottomRight = Offset(centerX + w / 2f, centerY + h / 2f)
    }

    // When the crop's left edge is within two handle widths of the canvas edge, 2*handlerSize
    // squares at x = 0 are excluded. They sit level with the left corners, so edge swipes there
    // reach the handles rather than system back gestures.
    val drawAreaLeftExclusionArea = if (topLeft.x <= handlerOverlapSize) true else false
    val topLeftOffsetExclusionArea = Offset(0f, topLeft.y - handlerSize)
    val topLeftSizeExclusionArea = Size(handlerOverlapSize, handlerOverlapSize)
    val bottomLeftOffsetExclusionArea = Offset(0f, bottomLeft.y - handlerSize)
    val bottomLeftSizeExclusionArea = Size(handlerOverlapSize, handlerOverlapSize)

    // Mirrors the left-side test against the right edge of the drawn image, placing the exclusion
    // squares just inside that edge.
    val drawAreaRightExclusionArea = if (topRight.x >= dstConstraints.minWidth - handlerOverlapSize) true else false
    val topRightOffsetExclusionArea = Offset(dstConstraints.minWidth - handlerOverlapSize, topRight.y - handlerSize)
    val topRightSizeExclusionArea = Size(handlerOverlapSize, handlerOverlapSize)
    val bottomRightOffsetExclusionArea = Offset(dstConstraints.minWidth - handlerOverlapSize, bottomLeft.y - handlerSize)
    val bottomRightSizeExclusionArea = Size(handlerOverlapSize, handlerOverlapSize)

    // Returned by the exclusion lambdas when a side is far from the edge, so no area is excluded
    // there.
    val noArea = Rect(Offset.Zero, Size.Zero)

    BoxWithConstraints(modifier = modifier) {
        // Writing measured constraints into state recomposes the function with a real scale and
        // offset, and retriggers the recentring effect whenever the canvas size changes.
        canvasConstraints = this.constraints
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .systemGestureExclusion {
                    if (drawAreaLeftExclusionArea) Rect(topLeftOffsetExclusionArea, topLeftSizeExclusionArea) else noArea
                }
                .systemGestureExclusion {
                    if (drawAreaLeftExclusionArea) Rect(bottomLeftOffsetExclusionArea, bottomLeftSizeExclusionArea) else noArea
                }
                .systemGestureExclusion {
                    if (drawAreaRightExclusionArea) Rect(topRightOffsetExclusionArea, topRightSizeExclusionArea) else noArea
                }
                .systemGestureExclusion {
                    if (drawAreaRightExclusionArea) Rect(bottomRightOffsetExclusionArea, bottomRightSizeExclusionArea) else noArea
                }
                .pointerInput(dstOffset, dstConstraints) {
                    detectDragGestures(
                        onDragStart = { offset ->
                            draggingCorner = when {
                                // Hit tests use a square of half-width handlerSize around each
                                // corner, checked in this order, so the first matching corner
                                // wins. A touch inside the rectangle but off every corner starts a
                                // whole-rectangle drag instead.
                                offset.isNear(topLeft, thresholdPx = handlerSize) -> Corner.TopLeft
                                offset.isNear(topRight, thresholdPx = handlerSize) -> Corner.TopRight
                                offset.isNear(bottomLeft, thresholdPx = handlerSize) -> Corner.BottomLeft
                                offset.isNear(bottomRight, thresholdPx = handlerSize) -> Corner.BottomRight
                                else -> Corner.None
                            }
                            draggingCenter = draggingCorner == Corner.None && Rect(
                                topLeft,
                                bottomRight
                            ).contains(offset)
                        },
                        onDragEnd = {
                            draggingCorner = Corner.None
                            draggingCenter = false
                        },
                        onDrag = { change, dragAmount ->
                            when (draggingCorner) {
                                Corner.TopLeft -> {
                                    val newTopLeft = topLeft + dragAmount
                                    // A step that would break any bound is dropped entirely rather
                                    // than clamped, so a fast drag past an edge or past the
                                    // minimum span leaves the corner where it was.
                                    if (newTopLeft.x < topRight.x - handlerOverlapSize &&
                                        newTopLeft.y < bottomLeft.y - handlerOverlapSize &&
                                        newTopLeft.x >= dstOffset.x &&
                                        newTopLeft.y >= dstOffset.y
                                    ) {
                                        topLeft = newTopLeft
                                        // Moving one corner also moves the two adjacent corners
                                        // along one axis each, which keeps the four points an
                                        // axis-aligned rectangle. That lets Rect(topLeft,
                                        // bottomRight) describe it.
                                        topRight = topRight.copy(y = topLeft.y)
                                        bottomLeft = bottomLeft.copy(x = topLeft.x)
                                    }
                                }
                                Corner.TopRight -> {
                                    val newTopRight = topRight + dragAmount
                                    if (newTopRight.x > topLeft.x + handlerOverlapSize &&
                                        newTopRight.y < bottomRight.y - handlerOverlapSize &&
                                        newTopRight.x <= dstConstraints.minWidth &&
                                        newTopRight.y >= dstOffset.y
                                    ) {
                                        topRight = newTopRight
                                        topLeft = topLeft.copy(y = topRight.y)
                                        bottomRight = bottomRight.copy(x = topRight.x)
                                    }
                                }
                                Corner.BottomLeft -> {
                                    val newBottomLeft = bottomLeft + dragAmount
                                    if (newBottomLeft.x < bottomRight.x - handlerOverlapSize &&
                                        newBottomLeft.y > topLeft.y + handlerOverlapSize &&
                                        newBottomLeft.x >= dstOffset.x &&
                                        newBottomLeft.y <= dstConstraints.minHeight
                                    ) {
                                        bottomLeft = newBottomLeft
                                        topLeft = topLeft.copy(x = bottomLeft.x)
                                        bottomRight = bottomRight.copy(y = bottomLeft.y)
                                    }
                                }
                                Corner.BottomRight -> {
                                    val newBottomRight = bottomRight + dragAmount
                                    if (newBottomRight.x > bottomLeft.x + handlerOverlapSize &&
                                        newBottomRight.y > topRight.y + handlerOverlapSize &&
                                        newBottomRight.x <= dstConstraints.minWidth &&
                                        newBottomRight.y <= dstConstraints.minHeight
                                    ) {
                                        bottomRight = newBottomRight
                                        topRight = topRight.copy(x = bottomRight.x)
                                        bottomLeft = bottomLeft.copy(y = bottomRight.y)
                                    }
                                }
                                Corner.None -> {
                                    if (draggingCenter) {
                                        val newTopLeft = topLeft + dragAmount
                                        val newTopRight = topRight + dragAmount
                                        val newBottomLeft = bottomLeft + dragAmount
                                        val newBottomRight = bottomRight + dragAmount
                                        // The axes are checked separately, so a drag pushing into
                                        // one edge still slides the rectangle along the other
                                        // axis.
                                        if (newTopLeft.x >= dstOffset.x && newTopRight.x <= dstConstraints.minWidth) {
                                            topLeft = topLeft.copy(x = newTopLeft.x)
                                            topRight = topRight.copy(x = newTopRight.x)
                                            bottomLeft = bottomLeft.copy(x = newBottomLeft.x)
                                            bottomRight = bottomRight.copy(x = newBottomRight.x)
                                        }
                                        if (newTopLeft.y >= dstOffset.y && newBottomRight.y <= dstConstraints.minHeight) {
                                            topLeft = topLeft.copy(y = newTopLeft.y)
                                            topRight = topRight.copy(y = newTopRight.y)
                                            bottomLeft = bottomLeft.copy(y = newBottomLeft.y)
                                            bottomRight = bottomRight.copy(y = newBottomRight.y)
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
        ) {

            drawRect(
                color = Color.Black
            )

            // Skips drawing the bitmap before the canvas has been measured, while the scale is
            // still 0.
            if (dstSize.width != 0) {
                drawIntoCanvas { canvas ->
                    canvas.save()
                    // After scaling the canvas by scaleFactor, the draw position is divided by the
                    // same factor so the image's top-left lands at dstOffset in canvas pixels.
                    canvas.scale(scaleFactor, scaleFactor)
                    canvas.nativeCanvas.drawBitmap(
                        imageBitmap.asAndroidBitmap(),
                        dstOffset.x / scaleFactor,
                        dstOffset.y / scaleFactor,
                        null
                    )
                    canvas.restore()
                }
            }

            // Darken the whole canvas
            drawRect(
                color = Color.Black.copy(alpha = 0.4f),
                blendMode = BlendMode.SrcOver
            )

            // Only topLeft and bottomRight are needed because the drag logic keeps the other two
            // corners aligned with them.
            val croppingArea = Rect(topLeft, bottomRight)

            // Highlight the selected area
            drawRoundRect(
                color = Color.White.copy(alpha = 0.8f),
                topLeft = croppingArea.topLeft,
                size = croppingArea.size,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                blendMode = BlendMode.Overlay
            )

            // Draw corners
            drawHandlers(
                croppingArea = croppingArea,
                cornerRadius = cornerRadius,
                handlerStrokeWidth = handlerStrokeWidth,
                handlerSize = handlerSize
            )
        }
    }
}

/**
 * Reverses the view's placement: canvas coordinates are shifted by the centring offset and divided
 * by the scale to get bitmap pixels. It returns null when Bitmap.createBitmap throws.
 */
fun getCroppedBitmap(
    imageBitmap: ImageBitmap,
    cropRect: Rect,
    canvasWidth: Int,
    canvasHeight: Int,
    preserveWidthRatio: Boolean
): Bitmap? {
    val scaleFactor = getScaleFactor(
        imageBitmap = imageBitmap,
        canvasWidth = canvasWidth,
        canvasHeight = canvasHeight,
        preserveWidthRatio = preserveWidthRatio
    )
    val dstSize = IntSize(
        (imageBitmap.width * scaleFactor).toInt(),
        (imageBitmap.height * scaleFactor).toInt()
    )
    val offsetX = getOffset(canvasWidth, dstSize.width)
    val offsetY = getOffset(canvasHeight, dstSize.height)
    // With the example placement, cropRect (270, 825)-(810, 1095) maps to left 270 / 0.54 = 500,
    // top (825 - 690) / 0.54 = 250, right 1500 and bottom 750. That yields a 1000x500 crop from
    // the middle of the 2000x1000 image.
    val left = ((cropRect.left - offsetX) / scaleFactor)
        .roundToInt()
        .coerceIn(0, imageBitmap.width)
    val top = ((cropRect.top - offsetY) / scaleFactor)
        .roundToInt()
        .coerceIn(0, imageBitmap.height)
    val right = ((cropRect.right - offsetX) / scaleFactor)
        .roundToInt()
        .coerceIn(0, imageBitmap.width)
    val bottom = ((cropRect.bottom - offsetY) / scaleFactor)
        .roundToInt()
        .coerceIn(0, imageBitmap.height)
    // Keeps the width and height at least 1, since createBitmap rejects zero sizes. If left was
    // coerced to the bitmap width, left plus one pixel exceeds the bitmap, createBitmap throws,
    // and the function returns null.
    val cropWidth = (right - left).coerceAtLeast(1)
    val cropHeight = (bottom - top).coerceAtLeast(1)
    // Any exception from createBitmap becomes a null result, so callers must handle null.
    val croppedBitmap = try {
        Bitmap.createBitmap(
            imageBitmap.asAndroidBitmap(),
            left.toInt(),
            top.toInt(),
            cropWidth.toInt(),
            cropHeight.toInt()
        )
    } catch (_: Exception) {
        null
    }

    return croppedBitmap
}

// Helper to detect if tap is near a corner
private fun Offset.isNear(point: Offset, thresholdPx: Float = 100f): Boolean {
    // Compares each axis independently, so the hit area is a square of side 2 * thresholdPx, not a
    // circle.
    return abs(this.x - point.x) <= thresholdPx && abs(this.y - point.y) <= thresholdPx
}

/**
 * With preserveWidthRatio the image always fills the canvas width and may extend past the top and
 * bottom. Otherwise the smaller of the two ratios fits the whole image inside the canvas.
 */
private fun getScaleFactor(
    imageBitmap: ImageBitmap,
    canvasWidth: Int,
    canvasHeight: Int,
    preserveWidthRatio: Boolean
): Float {
    val width = imageBitmap.width.toFloat()
    val height = imageBitmap.height.toFloat()
    val fitSize = canvasWidth/width
    return if (preserveWidthRatio) {
        fitSize
    } else {
        min(fitSize, canvasHeight/height)
    }
}

/**
 * Integer division truncates, so an odd leftover such as 1919 - 540 = 1379 gives 689 rather than
 * 689.5.
 */
private fun getOffset(canvasSize: Int, dstSize: Int): Int {
    return (canvasSize - dstSize)/2
}

// Draw handlers: a short rounded stroke at each corner
private fun DrawScope.drawHandlers(
    croppingArea: Rect,
    cornerRadius: Float,
    handlerStrokeWidth: Float,
    handlerSize: Float
) {

    // Each handle is an L-shaped stroke along the crop edge. At 16dp radius and 24dp length, it
    // draws 8dp of straight line, a quarter arc matching the highlight's corner radius, then
    // another 8dp straight.
    val topLeftHandler = Path()
    // The path is inset by half the stroke width so the stroke's outer edge lies on the crop edge
    // instead of straddling it.
    val topLeftHandlerX = croppingArea.topLeft.x + handlerStrokeWidth/2
    val topLeftHandlerY = croppingArea.topLeft.y + handlerStrokeWidth/2
    topLeftHandler.apply {
        moveTo(topLeftHandlerX + handlerSize, topLeftHandlerY)
        // With forceMoveTo false, arcTo first draws a line from the current point to the arc's
        // start. In Compose angles 0 points right, -90 up and 90 down, and positive sweeps run
        // clockwise, so this arc runs from the top edge to the left edge.
        arcTo(
            rect = Rect(
                left = topLeftHandlerX,
                top = topLeftHandlerY,
                right = topLeftHandlerX + 2 * cornerRadius,
                bottom = topLeftHandlerY + 2 * cornerRadius,
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(topLeftHandlerX, topLeftHandlerY + handlerSize)
    }

    val topRightHandler = Path()
    val topRightHandlerX = croppingArea.topRight.x - handlerStrokeWidth/2
    val topRightHandlerY = croppingArea.topRight.y + handlerStrokeWidth/2
    topRightHandler.apply {
        moveTo(topRightHandlerX - handlerSize, topRightHandlerY)
        arcTo(
            rect = Rect(
                left = topRightHandlerX - 2 * cornerRadius,
                top = topRightHandlerY,
                right = topRightHandlerX,
                bottom = topRightHandlerY + 2 * cornerRadius,
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(topRightHandlerX, topRightHandlerY + handlerSize)
    }

    val bottomRightHandler = Path()
    val bottomRightHandlerX = croppingArea.bottomRight.x - handlerStrokeWidth/2
    val bottomRightHandlerY = croppingArea.bottomRight.y - handlerStrokeWidth/2
    bottomRightHandler.apply {
        moveTo(bottomRightHandlerX, bottomRightHandlerY - handlerSize)
        arcTo(
            rect = Rect(
                left = bottomRightHandlerX - 2 * cornerRadius,
                top = bottomRightHandlerY - 2 * cornerRadius,
                right = bottomRightHandlerX,
                bottom = bottomRightHandlerY,
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(bottomRightHandlerX - handlerSize, bottomRightHandlerY)
    }

    val bottomLeftHandler = Path()
    val bottomLeftHandlerX = croppingArea.bottomLeft.x + handlerStrokeWidth/2
    val bottomLeftHandlerY = croppingArea.bottomLeft.y - handlerStrokeWidth/2
    bottomLeftHandler.apply {
        moveTo(bottomLeftHandlerX, bottomLeftHandlerY - handlerSize)
        arcTo(
            rect = Rect(
                left = bottomLeftHandlerX,
                top = bottomLeftHandlerY - 2 * cornerRadius,
                right = bottomLeftHandlerX + 2 * cornerRadius,
                bottom = bottomLeftHandlerY,
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(bottomLeftHandlerX + handlerSize, bottomLeftHandlerY)
    }

    // Butt caps end each stroke exactly at handlerSize from the corner, without adding cap length.
    listOf(
        topLeftHandler,
        topRightHandler,
        bottomLeftHandler,
        bottomRightHandler
    ).forEach { handlerPath ->
        drawPath(
            path = handlerPath,
            color = yellow20,
            style = Stroke(
                width = handlerStrokeWidth,
                cap = StrokeCap.Butt
            )
        )
    }
}
