/*
 * Builds a tappable settings row from an optional icon, a title with an optional subtitle, an
 * optional trailing chevron and an optional divider below. The second overload turns an
 * ImageVector into a painter with rememberVectorPainter and forwards it to the first. It leaves
 * subtitle null and showArrow true, so vector-icon rows always show the arrow and never a
 * subtitle.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80

/**
 * One tappable settings row: optional icon, [title] with an optional [subtitle], an arrow at the
 * end unless [showArrow] is false, and a divider below unless [showDivider] is false. A null
 * [iconTint] draws the icon in its own colors.
 */
@Composable
fun RowOption(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    title: String,
    iconTint: Color? = gray80,
    showDivider: Boolean = true,
    subtitle: String? = null,
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    // clickable sits on the outer Column, so the tap area covers both the padded row and the
    // divider; the caller's modifier wraps the chain from outside.
    Column(modifier = modifier.fillMaxWidth().clickable { onClick() }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                // The 16dp end padding comes before size(24.dp), so the icon takes 40dp of width
                // in total, including its gap to the text.
                Icon(painter = icon, contentDescription = null, tint = iconTint ?: Color.Unspecified,
                    modifier = Modifier.padding(end = 16.dp).size(24.dp))
            }
            // weight(1f) gives the text column all the width left after the icon and the arrow, so
            // a long title wraps instead of pushing the arrow off the edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = gray80, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) Text(subtitle, color = gray60, style = MaterialTheme.typography.bodyMedium)
            }
            if (showArrow) {
                Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = gray60)
            }
        }
        // The divider sits outside the padded Row, so it spans the full width with no 16dp inset.
        if (showDivider) HorizontalDivider(color = gray20)
    }
}

/** The same row with a vector icon. */
@Composable
fun RowOption(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    iconTint: Color? = gray80,
    showDivider: Boolean = true,
    onClick: () -> Unit
) = RowOption(modifier, rememberVectorPainter(icon), title, iconTint, showDivider, onClick = onClick)
