/*
 * Chooses a background colour from the CardType and draws the label text on it as a small tag in
 * gray80.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.teal20
import com.mitevel.mitevel.ui.theme.yellow20

/** Small tag naming what a card shows; its background tells a document from a course. */
@Composable
fun LabelType(modifier: Modifier = Modifier, text: String, cardType: CardType) {
    // The when is used as an expression and has no else branch, so these two branches must cover
    // every CardType; adding a constant stops this from compiling until it is given a colour.
    val background = when (cardType) {
        CardType.DOCUMENT -> teal20
        CardType.COURSE -> yellow20
    }
    // Background is applied before padding, so the colour also fills the 8 by 2 dp inset around
    // the text.
    Text(
        text,
        modifier = modifier.background(background, MaterialTheme.shapes.extraSmall).padding(horizontal = 8.dp, vertical = 2.dp),
        color = gray80,
        style = MaterialTheme.typography.labelSmall
    )
}
