/*
 * Draws a loading placeholder shaped like a block of text: a column of 14dp shimmer bars. The
 * number of bars comes from the given lineCount, or, for non-blank text, from the number of lines
 * that text takes at the available width. Each bar gets a random width, so the bars differ in
 * length.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import kotlin.random.Random

@Composable
fun ShimmerText(
    text: String = "",
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    spacingBetweenLines: Dp = 12.dp,
    lineCount: Int = 0
) {
    // The box fills the parent width, so its constraints carry the width that the text measurement
    // wraps against.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        propagateMinConstraints = false
    ) {
        // With non-blank text, the placeholder line count follows the measured text layout
        val lineCount = if (text.isBlank()) lineCount else {
            val textMeasure = rememberTextMeasurer()

            // Keyed on text, style and constraints, so a change of any of them measures again.
            remember(text, style, constraints) {
                // Measuring against the box constraints makes lineCount count both explicit line
                // breaks and wraps caused by the width limit.
                textMeasure.measure(
                    text = text,
                    style = style,
                    constraints = this.constraints
                ).lineCount
            }

        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacingBetweenLines)
        ) {
            // One bar more than the counted lines is drawn: blank text with lineCount 0 gives one
            // bar, and two measured lines give three.
            repeat(lineCount + 1) {
                // The caller's modifier goes on each bar, not on the column. The width fraction is
                // 40 to 99 divided by 100, so 0.40 to 0.99 of the row, and it is drawn again each
                // time this block composes.
                LoadingView(
                    modifier = modifier
                        .fillMaxWidth(
                            fraction = Random.nextInt(
                                from = 40,
                                until = 100
                            ) / 100f
                        ).height(14.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun ShimmerText() {
    MiteVelAppTheme {
        Scaffold { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // After trimIndent the text has two lines, so at least three bars show.
                ShimmerText(
                    text = """
                        Hey
                        I am shimmerText
                    """.trimIndent()
                )
            }
        }
    }
}
