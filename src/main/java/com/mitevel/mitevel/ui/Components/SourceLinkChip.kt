/*
 * Shows one source link as a bordered chip at most 240dp wide, with an optional thumbnail loaded
 * by Coil's AsyncImage and a title cut to two lines. The tap handler is built by passing
 * onSourceClicked and sourceLink to AicaAnswerCardViewKtSourcesComponent11111.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType
import com.mitevel.mitevel.ui.theme.gray30

/** One source in SourcesComponent's row: thumbnail and title; a click forwards the link's type and id. */
@Composable
fun SourceLinkChip(
    sourceLink: AICASourceLink,
    onSourceClicked: (AICASourceLinkType, Long) -> Unit,
) {
    // clip comes before border and clickable, so the ripple is cut to the same rounded shape the
    // border draws; padding comes last, so the 8dp lies inside both.
    Row(
        modifier = Modifier
            .widthIn(max = 240.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, gray30, MaterialTheme.shapes.medium)
            .clickable(onClick = AicaAnswerCardViewKtSourcesComponent11111(onSourceClicked, sourceLink))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or empty URL leaves out the image entirely, so the title is the only child and
        // spacedBy adds no 8dp gap.
        if (!sourceLink.thumbNailUrl.isNullOrEmpty()) {
            // No placeholder or error image is set, so the fixed 40dp slot stays blank while
            // loading or if the load fails.
            AsyncImage(
                model = sourceLink.thumbNailUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(MaterialTheme.shapes.small),
            )
        }
        // maxLines 2 with Ellipsis keeps a long title from making the chip taller, and widthIn
        // caps its width.
        Text(
            text = sourceLink.title,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
