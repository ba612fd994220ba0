/*
 * Draws a read-only, tappable field row that shows either the given value or a placeholder, with
 * an optional camera icon at the start and an optional bitmap thumbnail at the end. The caller
 * owns all state: it passes in the text, the bitmap and the icon flag, and it gets taps back
 * through two callbacks. The preview function wraps its content in the app theme.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60

/**
 * The enabled flag changes only the opacity, dimming the icon, text and thumbnail to 0.6 alpha;
 * neither callback is gated by it.
 */
@Composable
fun KeyboardDismissedInputField(
    modifier: Modifier = Modifier,
    cameraModifier: Modifier = Modifier,
    value: String = "",
    enabled: Boolean = true,
    placeholder: String,
    spacing: Dp = 16.dp,
    bitmap: Bitmap?,
    showCameraIcon: Boolean,
    iconRes: Int = R.drawable.ic_camera_black_outline_gray_circle,
    onCameraClick: () -> Unit = {},
    onClick: () -> Unit = {}

) {

    // Whitespace counts as blank, so a value of "  " shows the placeholder, and the text turns
    // gray60 instead of black.
    val displayText = if (value.isBlank()) placeholder else value

    // Padding is applied before clickable, so the outer 16dp margin is painted white but lies
    // outside the area that triggers onClick.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    // The gray30 border follows the theme's extraLarge shape, and the 8dp padding keeps the
    // content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = gray30,
                shape = MaterialTheme.shapes.extraLarge
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has its own clickable, so a tap on it goes to onCameraClick rather than to the
        // outer onClick.
        if (showCameraIcon) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Camera icon",
                modifier = cameraModifier
                    .size(44.dp)
                    .clickable(onClick = onCameraClick)
                    .alpha(if (enabled) 1f else 0.6f),
                tint = Color.Unspecified
            )
        } else {
            // With no icon, this spacer keeps the row at least 44dp tall, so the field stays the
            // same height whichever branch runs.
            Spacer(Modifier.height(44.dp))
        }

        // weight(1f) gives the text all leftover width, which pushes the thumbnail to the end;
        // long text is cut to one line with an ellipsis.
        Text(
            text = displayText,
            modifier = Modifier
                .weight(1f)
                .alpha(if (enabled) 1f else 0.6f),
            color = if (value.isBlank()) gray60 else Color.Black,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The thumbnail appears only when a bitmap is passed, at 36dp square, clipped and bordered
        // with the theme's small shape.
        if(bitmap!=null){
            Image(
                painter = BitmapPainter(bitmap.asImageBitmap()),
                contentDescription = "Camera icon",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .height(36.dp)
                    .width(36.dp)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        width = 1.dp,
                        color = gray30,
                        shape = MaterialTheme.shapes.small
                    )
                    .alpha(if (!enabled) .6f else 1f)
            )
        }
    }
    }
}

/**
 * The preview lays out the app theme and a padded column containing two 16dp spacers.
 */
@Preview(showBackground = true)
@Composable
fun PreviewInputFieldWithCamera() {
    MiteVelAppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(16.dp))
        }
    }
}
