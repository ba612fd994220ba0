/*
 * Draws a card with a rounded, gray-bordered outline that holds a 40dp icon on the left and, on
 * the right, two lines of black text above a button. The composable keeps no state: its only
 * behavior is forwarding the button's click to the caller's onAskExpertTutor callback, and the
 * caller's modifier is applied to the outer Row before the clip, border and padding.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray30

@Composable
fun AskExpertTutorView(
        modifier: Modifier = Modifier,
        onAskExpertTutor: () -> Unit
) {
    // Clipping comes before the border so the content and the 1dp outline share the same large
    // rounded shape, and padding comes last so the 16dp gap sits inside the border instead of
    // outside it.
    Row(
            modifier = modifier
                    .clip(MaterialTheme.shapes.large)
                    .border(1.dp, gray30, MaterialTheme.shapes.large)
                    .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
    ) {
        // A tint of Color.Unspecified keeps the drawable's own colors rather than recoloring it,
        // and the null contentDescription leaves the icon out of accessibility announcements.
        Icon(
                modifier = Modifier.size(40.dp),
                painter = painterResource(id = R.drawable.ic_ask_tutor),
                contentDescription = null,
                tint = Color.Unspecified
        )
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                    text = stringResource(R.string.not_the_answer),
                    color = Color.Black,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                    text = stringResource(R.string.get_connected),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This Row is fixed at 161dp wide, which bounds the space offered to the button no
            // matter how wide the column is.
            Row(
                    modifier = Modifier.width(161.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // The click goes straight to the caller's callback, so tapping does nothing else
                // here.
                PrimaryBlueButton(
                        onClick = onAskExpertTutor,
                        text = stringResource(R.string.ask_expert_tutor),
                        style = MaterialTheme.typography.titleSmall,
                        height = 36
                )
            }
        }
    }
}
