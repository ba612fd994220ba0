/*
 * Draws a bitmap thumbnail with rounded, gray-bordered corners and an optional close icon over its
 * top-right corner; tapping that icon is the only way onClick gets called.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray30

/**
 * Clip and border both use MaterialTheme.shapes.large, so the border traces the same rounded
 * corners that crop the bitmap.
 */
@Composable
fun ThumbnailImage(
    imageBitmap: ImageBitmap,
    onClick: () -> Unit = {},
    showCloseButton: Boolean = true
) {
    // The 72 by 69 dp box is bigger than the 64 dp image anchored bottom-start, leaving 8 dp on
    // the right and 5 dp on top, so the 24 dp icon at the top end hangs partly outside the
    // picture.
    Box(
        modifier = Modifier
            .size(72.dp, 69.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Close button, kept above the image by its zIndex
        if (showCloseButton) {
            // When showCloseButton is false no clickable element exists, so onClick is never
            // invoked.
            Icon(
                painter = painterResource(id = R.drawable.ic_inline_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .zIndex(1f)
                    .clickable { onClick() },
                tint = Color.Unspecified // Keeps the drawable's original colors
            )
        }
        // Image
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp) // Larger image
                .align(Alignment.BottomStart)
                .clip(MaterialTheme.shapes.large)
                .border(1.dp, gray30, shape = MaterialTheme.shapes.large)
        )
    }
}
