/*
 * Two overloads draw one settings row: an icon, a label, a trailing switch and an optional 1dp
 * divider, and they differ only in the icon source. Neither holds the on/off state. The caller
 * passes `checked` and gets the requested new value through `onToggle`. The row only changes once
 * the caller recomposes it with the updated `checked`. Both overloads use the same sizes, spacing
 * and theme colours, so their rows line up when stacked.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.primaryBlue10

// Version using Painter
@Composable
fun ToggleOption(
    modifier: Modifier = Modifier,
    painter: Painter? = null, // Make icon optional
    text: String,
    checked: Boolean,
    showDivider: Boolean = true,
    onToggle: (Boolean) -> Unit
) {
    // Remembered so the same interaction source lives across recompositions and the ripple for a
    // press in progress is not lost.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole column is clickable, so a tap on the label, the icon or the divider asks for the
    // opposite of the current `checked`.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.Gray),
                onClick = { onToggle(!checked) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 4dp vertical padding sets the touch height. The 16dp spacing sits between the icon
        // slot, the label and the switch.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp)
        ) {
            // With a painter the icon slot is 24dp. Without one, the equal-sized spacer keeps the
            // label at a 40dp offset (24 + 16), matching rows that have an icon.
            if (painter != null) {
                // The description is null, so the icon is treated as decoration and the label text
                // names the row.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Black
                )
            } else {
                // Add a spacer to maintain alignment when no icon
                Spacer(modifier = Modifier.size(24.dp))
            }

            // Weight 1f gives the label all width the icon and switch leave, which pushes the
            // switch to the row's end edge.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge.copy(color = gray80),
                modifier = Modifier.weight(1f)
            )

            // A tap on the switch itself reports the switch's new value directly. It calls the
            // same `onToggle` as the row click, so both paths reach the caller the same way.
            Switch(
                checked = checked,
                onCheckedChange = { onToggle(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = primaryBlue,
                    checkedTrackColor = primaryBlue10,
                    checkedBorderColor = primaryBlue10,
                    uncheckedThumbColor = gray60,
                    uncheckedTrackColor = gray30,
                    uncheckedBorderColor = gray30
                )
            )
        }

        // Pass false for the last row in a list, where no separator should follow.
        if (showDivider) {
            // A 1dp-tall full-width spacer with a background serves as the divider line, drawn
            // under the row inside the clickable area.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(gray30)
            )
        }
    }
}

// Version using ImageVector
@Composable
fun ToggleOption(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    text: String,
    checked: Boolean,
    showDivider: Boolean = true,
    onToggle: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Same click handling as the Painter version: tapping anywhere calls `onToggle(!checked)`.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.Gray),
                onClick = { onToggle(!checked) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp)
        ) {
            // The vector is required here, so this overload has no spacer fallback.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Black
            )

            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge.copy(color = gray80),
                modifier = Modifier.weight(1f)
            )

            // Same colours as the Painter version, so rows from either overload look alike.
            Switch(
                checked = checked,
                onCheckedChange = { onToggle(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = primaryBlue,
                    checkedTrackColor = primaryBlue10,
                    checkedBorderColor = primaryBlue10,
                    uncheckedThumbColor = gray60,
                    uncheckedTrackColor = gray30,
                    uncheckedBorderColor = gray30
                )
            )
        }

        // The divider is drawn only when `showDivider` is true, as in the Painter version.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(gray30)
            )
        }
    }
}
