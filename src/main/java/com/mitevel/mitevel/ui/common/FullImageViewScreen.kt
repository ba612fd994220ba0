package com.mitevel.mitevel.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import kotlin.math.abs
import kotlin.math.min

/**
 * Composable function for displaying a full-screen image view screen.
 * This screen allows for interactive scaling, navigation, and basic gestures to interact with the content displayed.
 *
 * @param onNavigateBack Callback function for navigating back to the previous screen.
 */
@Composable
fun FullImageViewScreen(
    painter: Painter,
    onNavigateBack: () -> Unit
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Gestures update the target scale and offset, while graphicsLayer reads these animated
    // values, so each change eases in. Gesture math must keep using the targets.
    val animatedScale by animateFloatAsState(targetValue = scale, label = "scale")
    val animatedOffset by animateOffsetAsState(targetValue = offset, label = "offset")
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Painters without an intrinsic size report NaN, which toInt() turns into 0. calculateFitScale
    // then falls back to a factor of 1 for that size.
    var imageSize by remember { mutableStateOf(IntSize(painter.intrinsicSize.width.toInt(), painter.intrinsicSize.height.toInt())) }
    val minScaleValue = 0.25f
    val maxScaleValue = 2f

    Scaffold(
        modifier = Modifier
            .background(Color.Black)
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(contentPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(33.dp)
        ) {
            // The zIndex keeps the close button drawn and tappable above the Image. The Image
            // comes later and can grow over this row when scaled.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 9.dp)
                    .zIndex(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                val icon: Painter = painterResource(R.drawable.ic_clear_white_18dp)
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onNavigateBack.invoke()
                        },
                    tint = Color.Unspecified
                )
            }
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Centroid and rotation are ignored. Zoom accumulates multiplicatively and
                        // is clamped to 0.25..2 before the offset is reclamped for the new scale.
                        detectTransformGestures(panZoomLock = false, onGesture = { centroid, pan, zoom, rotation ->
                            scale *= zoom
                            scale = scale.coerceIn(minScaleValue, maxScaleValue)
                            offset = calculateOffsetInsideContainer(
                                containerSize = containerSize,
                                imageSize = imageSize,
                                scale = scale,
                                currentOffset = offset,
                                pan = pan
                            )
                        })
                    }
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onDoubleTap = { doubleTap ->
                                if (scale == 1f) {
                                    scale = 1.5f
                                    // This shifts the tapped point toward the centre, then clamps
                                    // it. A 1000x2000 container tapped at (200, 500) gives a pan
                                    // of (300, 500).
                                    val pan = getPanDistanceToMoveFromDoubleTap(
                                        containerSize = containerSize,
                                        doubleTap = doubleTap
                                    )
                                    offset = calculateOffsetInsideContainer(
                                        containerSize = containerSize,
                                        imageSize = imageSize,
                                        scale = scale,
                                        currentOffset = offset,
                                        pan = pan
                                    )
                                } else {
                                    scale = 1f
                                    offset = Offset.Zero
                                }
                            }
                        )
                    }
                    .onGloballyPositioned { coordinates ->
                        containerSize = coordinates.size
                        // Each layout refits the previous imageSize rather than the painter's
                        // size. Once fitted, the fit ratio is about 1, so repeated layouts leave
                        // it near the container size instead of compounding.
                        imageSize = calculateScaledImageDimensions(containerSize, imageSize)
                    }
                    .graphicsLayer {
                        // Reading the animated values inside the graphicsLayer block redraws only
                        // the layer, not the layout.
                        scaleX = animatedScale
                        scaleY = animatedScale
                        translationX = animatedOffset.x
                        translationY = animatedOffset.y
                    },
                painter = painter,
                contentDescription = null)
        }
    }
}

/**
 * Calculate the pan distance required to move the image from where the user double tapped on the screen to the
 * center of the container
 */
fun getPanDistanceToMoveFromDoubleTap(
    containerSize: IntSize,
    doubleTap: Offset,
): Offset {
    // For a 1000x2000 container the centre is (500, 1000).
    val centerX = containerSize.width / 2f
    val centerY = containerSize.height / 2f
    return Offset(centerX, centerY) - doubleTap
}

/**
 * Calculate the dimensions of the image after scaling it to fit within the given container size.
 *
 * @param containerSize The size of the container.
 * @param imageSize The original size of the image.
 * @return The dimensions of the image after scaling to fit within the container.
 */
private fun calculateScaledImageDimensions(
    containerSize: IntSize,
    imageSize: IntSize
): IntSize {
    val scale = calculateFitScale(
        containerSize = containerSize,
        imageSize = imageSize
    )
    // toInt() truncates, so a fitted side can come out up to 1 px short of the container.
    return IntSize(
        width = (imageSize.width * scale).toInt(),
        height = (imageSize.height * scale).toInt()
    )
}

/**
 * Calculate the scaling factor needed to fit an image within a container.
 *
 * @param containerSize The size of the container.
 * @param imageSize The original size of the image.
 * @return The scaling factor needed to fit the image within the container.
 */
private fun calculateFitScale(
    containerSize: IntSize,
    imageSize: IntSize
): Float {
    // Before the first layout the container size is zero. Returning 1 avoids division by zero and
    // keeps the size unchanged.
    if (containerSize.width == 0 || containerSize.height == 0) return 1f
    if (imageSize.width == 0 || imageSize.height == 0) return 1f
    return min(
        a = containerSize.width.toFloat() / imageSize.width.toFloat(),
        b = containerSize.height.toFloat() / imageSize.height.toFloat()
    )
}

/**
 * Calculate the offset of the image relative to the container, taking into account scaling and current offset.
 *
 * @param containerSize The size of the container.
 * @param imageSize The original size of the image.
 * @param scale The scaling factor applied to the image.
 * @param currentOffset The current offset of the image relative to the container.
 * @param pan The pan gesture applied to the image.
 * @return The new offset of the image relative to the container.
 */
private fun calculateOffsetInsideContainer(
    containerSize: IntSize,
    imageSize: IntSize,
    scale: Float,
    currentOffset: Offset,
    pan: Offset
): Offset {
    // Exactly 1 snaps back to centre, so panning at fit size does nothing. At any other scale the
    // offset is held within half the overflow, because graphicsLayer scales about the centre. With
    // a 1000 px container and an 800 px image, scale 2 gives |1600 - 1000| / 2 = ±300. The abs
    // also lets an image shrunk below the container move only within the spare space.
    if (scale == 1f) return Offset.Zero
    val overflowWidth = abs(imageSize.width * scale - containerSize.width)
    val maxOffsetX = overflowWidth / 2
    val overflowHeight = abs(imageSize.height * scale - containerSize.height)
    val maxOffsetY = overflowHeight / 2
    val updatedOffset = currentOffset + pan
    val coercedX = updatedOffset.x.coerceIn(-maxOffsetX, maxOffsetX)
    val coercedY = updatedOffset.y.coerceIn(-maxOffsetY, maxOffsetY)
    return Offset(coercedX, coercedY)
}
