/*
 * Draws a rounded placeholder box that shimmers while content loads, sized only by the caller's
 * modifier, plus a preview that shows a plain grey bar instead.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.modifier.shimmerEffect
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // Clipping comes before shimmerEffect so the shimmer is drawn inside the small-shape corners;
    // with no children, the box needs a size from the passed modifier or it measures to zero.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .shimmerEffect()
    )
}

@Preview
@Composable
fun LoadingViewPreview() {
    // The preview uses a fixed 200 by 20 dp grey bar rather than shimmerEffect.
    MiteVelAppTheme {
        // Just showing a sample box
        Box(
            modifier = Modifier
                .padding(16.dp)
                .size(width = 200.dp, height = 20.dp)
                .clip(MaterialTheme.shapes.small)
                .background(Color.LightGray) // Visible for preview
        )
    }
}
