@file:JvmName("ComponentsForJava")

package com.mitevel.mitevel.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.Components.ClickableTextWithTooltip
import com.mitevel.mitevel.ui.Components.IconText
import com.mitevel.mitevel.ui.Components.RoundedTransparentButton
import com.mitevel.mitevel.ui.Components.ShimmerText
import com.mitevel.mitevel.ui.theme.gray80
import android.graphics.Bitmap
import android.net.Uri
import app.util2.CameraCaptureScreen
import app.util2.CameraPreview
import com.mitevel.mitevel.ui.profile.PauseOrResumeActionError

// The app's own composables whose JVM names are mangled (a Color or Dp parameter), under names Java can
// write. Same parameters and defaults in the same places, with the packed Color as Long, the Dp as
// Float and the TextOverflow as its Int, so a decompiled call keeps its arguments, $changed and $default ints.

/** RoundedTransparentButton with the tint packed. */
@Composable
@JvmName("RoundedTransparentButton")
fun RoundedTransparentButtonForJava(
    modifier: Modifier = Modifier,
    painter: Painter,
    tint: Long = packedUnspecified,
    onClick: () -> Unit
) = RoundedTransparentButton(modifier, painter, Color(tint.toULong()), onClick)

/** IconText with the color packed. */
@Composable
@JvmName("IconText")
fun IconTextForJava(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier.size(16.dp),
    textModifier: Modifier = Modifier,
    painter: Painter,
    text: String,
    style: TextStyle = MaterialTheme.typography.bodySmall.copy(color = gray80),
    maxLines: Int = Int.MAX_VALUE,
    color: Long = LocalContentColor.current.value.toLong(),
) = IconText(modifier, iconModifier, textModifier, painter, text, style, maxLines, Color(color.toULong()))

/** ShimmerText with the line spacing in dp. */
@Composable
@JvmName("ShimmerText")
fun ShimmerTextForJava(
    text: String = "",
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    spacingBetweenLines: Float = 12f,
    lineCount: Int = 0
) = ShimmerText(text, style, modifier, Dp(spacingBetweenLines), lineCount)

/** ClickableTextWithTooltip with the overflow as its Int (TextOverflow.Clip is 1). */
@Composable
@JvmName("ClickableTextWithTooltip")
fun ClickableTextWithTooltipForJava(
    tooltipText: String,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit = {}
) = ClickableTextWithTooltip(tooltipText, text, modifier, style, softWrap, textOverflow(overflow), maxLines, onTextLayout, onClick)

/** The TextOverflow whose Int value is [value]: Clip 1, Ellipsis 2, Visible 3, StartEllipsis 4, MiddleEllipsis 5. */
private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** CameraCaptureScreen (app.util2) with the bottom padding in dp. */
@Composable
@JvmName("CameraCaptureScreen")
fun CameraCaptureScreenForJava(
    modifier: Modifier,
    bottomPadding: Float = 0f,
    onPhotoTaken: (Uri?, Bitmap?) -> Unit,
    onPermissionDenied: ((Boolean) -> Unit)? = null
) = CameraCaptureScreen(modifier, Dp(bottomPadding), onPhotoTaken, onPermissionDenied)

/** CameraPreview (app.util2) with the aspect ratio in dp. */
@Composable
@JvmName("CameraPreview")
fun CameraPreviewForJava(
    modifier: Modifier,
    aspectRatio: Float,
    onPhotoTaken: (Bitmap) -> Unit
) = CameraPreview(modifier, Dp(aspectRatio), onPhotoTaken)

/** PauseOrResumeActionError (ui.profile) with the top padding in dp. */
@Composable
@JvmName("PauseOrResumeActionError")
fun PauseOrResumeActionErrorForJava(
    topPadding: Float,
    errorMessage: String,
    errorMessageClickCallback: () -> Unit
) = PauseOrResumeActionError(Dp(topPadding), errorMessage, errorMessageClickCallback)
