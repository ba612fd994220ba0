/*
 * Draws a 56dp-tall white box with a thin gray30 border and small theme corners. It shows the
 * chosen value in black or, when the value is empty, a gray placeholder. It only displays text and
 * takes no click or input handler, so any selection behavior has to come through the caller's
 * modifier.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50

@Composable
fun SelectionTextView(modifier: Modifier = Modifier,
                      value: String,
                      placeHolder: String,
                      alpha: Float = 1.0f,
                      showBottomSpacer: Boolean = false) {
    // The caller's modifier is applied first, so any padding it carries lands outside the white
    // background and border. The preview's 16dp padding insets the box this way. The alpha
    // modifier fades the whole box, including its background and border.
    Column(
        modifier
            .alpha(alpha)
            .background(color = Color.White, shape = MaterialTheme.shapes.small)
            .fillMaxWidth()
            .height(56.dp)
            .border(1.dp, gray30, MaterialTheme.shapes.small),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a zero-length value counts as empty, so a string of spaces is shown as a value and
        // leaves the box looking blank.
        if (value.isNotEmpty()) {
            Text(
                text = value,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.labelLarge,
                color = Color.Black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                // The placeholder color takes alpha as well, so the placeholder is faded twice:
                // with alpha 0.5 its color has alpha 0.5 and the column fades it again, giving
                // about 0.25 overall.
                Text(
                    text = placeHolder,
                    modifier = Modifier.padding(end = 16.dp),
                    color = gray50.copy(alpha),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The optional bar sits to the right of the placeholder in the same row and fills
                // the width left after the text and its 16dp end padding. It appears only while
                // the value is empty.
                if(showBottomSpacer) {
                    Spacer(Modifier
                        .background(color = gray20, shape = MaterialTheme.shapes.large)
                        .fillMaxWidth()
                        .height(8.dp)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewReadOnlyTextField() {
    MiteVelAppTheme() {
        // The empty value selects the placeholder branch, and the bar stays hidden because
        // showBottomSpacer keeps its false default.
        SelectionTextView(Modifier.padding(16.dp), "", "Hello")
    }
}
