/*
 * Renders a selectable list row with an optional leading icon, a main label with an optional
 * smaller line beneath it, a trailing check toggle, and an optional divider. The row holds no
 * selection state of its own. The caller passes isChecked and gets the requested new value through
 * onCheckedChange, and the look only changes once the caller recomposes with the updated value.
 * Tapping anywhere on the row and tapping the toggle both go through that same callback. Two
 * previews render a checked variant with subtext and an unchecked variant without it under the
 * light theme.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * Clickable row with a text and a check toggle button.
 *
 *
 * @param text Text to display next to the toggle button
 * @param painter Optional icon on the left to be shown
 * @param subtext Optional smaller text shown below [text]
 * @param showDivider Whether a divider line is drawn below the row
 * @param isChecked Whether the option is selected or not
 * @param onCheckedChange Callback invoked with the new checked state when the option is toggled
 * @param modifier Modifier to be applied to the layout
 */
@Composable
fun RadioOption(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    text: String,
    subtext: String? = null,
    showDivider: Boolean = true,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered so the same interaction source survives recompositions; a fresh instance on each
    // recomposition would drop any press in progress that drives the ripple.
    val mi = remember { MutableInteractionSource() }
    val ripple = ripple(color = Color.Gray)

    // A tap anywhere in the column, divider included, sends the negation of the current value:
    // with isChecked = false the callback gets true.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = mi,
                indication = ripple,
                onClick = { onCheckedChange(!isChecked) }
            )
    ) {
        // Top alignment keeps the icon and toggle level with the first label line when a subtext
        // makes the text column taller.
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Without a painter nothing takes its place, so the text starts at the row's left edge
            // instead of after the 24dp icon and 16dp gap.
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    tint = Color.Black
                )
            }
            // weight(1f) gives the text all width left over after the fixed-size icon and toggle,
            // which pushes the toggle to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge.copy(color = gray80)
                )
                // A null subtext adds no child, so the 10dp spacing appears only when there is a
                // second line.
                subtext?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall.copy(color = gray60)
                    )
                }
            }
            // The toggle passes its own computed new value to the same callback the row click
            // uses, so both tap paths ask for the same change.
            IconToggleButton(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(24.dp),
            ) {
                // Both branches fill 24dp, so the row layout does not shift when the option
                // switches between checked and unchecked.
                if (isChecked) {
                    // Checked button.
                    Icon(
                        painterResource(R.drawable.ic_check_white),
                        contentDescription = null,
                        tint = primaryBlue
                    )
                } else {
                    // Unchecked button. It has a border around with a transparent background.
                    Spacer(
                        Modifier
                            .size(24.dp)
                            .border(1.dp, gray30, shape = MaterialTheme.shapes.extraLarge)
                    )
                }
            }
        }
        // The divider lies inside the clickable column but outside the padded row, so it spans the
        // full width and is part of the tap target.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = gray30)
            )
        }
    }
}

@Preview
@Composable
fun RadioOptionCheckedPreview() {
    // darkTheme = false pins the light palette whatever the device setting.
    MiteVelAppTheme(darkTheme = false) {
        RadioOption(
            subtext = "Preview",
            text = "All Fields",
            isChecked = true,
            onCheckedChange = {}
        )
    }
}

/**
 * This preview relies on the defaults, so it shows no icon and no subtext, with the divider drawn.
 */
@Preview
@Composable
fun RadioOptionUncheckedPreview() {
    MiteVelAppTheme(darkTheme = false) {
        RadioOption(
            text = "All Fields",
            isChecked = false,
            onCheckedChange = {}
        )
    }
}
