/*
 * Draws a question and its answer as a white card with a border. Each row starts with a small
 * round badge, a gray "Q" or a green "A", followed by text rendered through HtmlText. QACard and
 * QACardCompat build the same Column of two Rows and differ only in corner shape (shapes.small vs
 * shapes.large) and in how many lines each text may take (3 and 3 vs 1 and 2). The two preview
 * functions wrap each card in MiteVelAppTheme, so the MaterialTheme shapes and typography the
 * cards read come from the app theme.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.green20
import com.mitevel.mitevel.ui.theme.green50

@Preview("QA Card default")
@Composable
fun QACardPreview() {
    // The theme wrapper is needed here because the card takes its corner shapes and text styles
    // from MaterialTheme.
    MiteVelAppTheme {
        QACard(
            question = "What is the best way to study for a test?",
            answer = "Planning is key. The more you study the more likely you are to succeed.",
        )
    }
}

@Preview("QA Card compact")
@Composable
fun QACardCompatPreview() {
    MiteVelAppTheme {
        QACardCompat(
            question = "What is the best way to study for a test?",
            answer = "Planning is key. The more you study the more likely you are to succeed.",
        )
    }
}

/**
 * The caller's modifier is chained before fillMaxWidth, border, background and padding, so any
 * size or outer padding passed in applies outside the drawn border. The question and the answer
 * are each limited to three lines.
 */
@Composable
fun QACard(
    modifier: Modifier = Modifier,
    question: String,
    answer: String,
) {
    // Border and background use the same shape and come before padding(16.dp), so the 16dp inset
    // lies inside the outline. spacedBy puts 16dp between the question row and the answer row.
    Column (
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, gray30, MaterialTheme.shapes.small)
            .background(Color.White, MaterialTheme.shapes.small)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // The modifier order sets the badge geometry. The top padding of 2dp sits outside the
            // clip and moves the badge down so it lines up with the first text line. clip comes
            // before background, so the fill is rounded. The 1dp padding around size(16.dp) makes
            // the filled circle 18dp across, and wrapContentSize centers the letter in the inner
            // 16dp box.
            Text(
                text = "Q",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .background(gray30)
                    .padding(1.dp)
                    .size(16.dp)
                    .wrapContentSize(Alignment.Center),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = gray70,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )
            // The question is passed to HtmlText as HTML, not as plain text. maxLines caps it at
            // three lines, so a long question cannot push the answer row down beyond that.
            HtmlText(
                htmlText = question,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                maxLines = 3,
            )
        }
        // This row mirrors the question row. Only the badge letter and its fill and text colors
        // (green20 and green50) differ.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "A",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .background(green20)
                    .padding(1.dp)
                    .size(16.dp)
                    .wrapContentSize(Alignment.Center),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = green50,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )
            HtmlText(
                htmlText = answer,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                maxLines = 3,
            )
        }
    }
}

/**
 * The layout is the same as QACard, with larger corners and tighter line limits: one line for the
 * question and two for the answer. Its height therefore stays bounded by three text lines plus
 * padding and spacing.
 */
@Composable
fun QACardCompat(
    modifier: Modifier = Modifier,
    question: String,
    answer: String,
) {
    Column (
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, gray30, MaterialTheme.shapes.large)
            .background(Color.White, MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "Q",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .background(gray30)
                    .padding(1.dp)
                    .size(16.dp)
                    .wrapContentSize(Alignment.Center),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = gray70,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )
            // A single line keeps the question to one row in the compact card.
            HtmlText(
                htmlText = question,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                maxLines = 1,
            )
        }
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "A",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .background(green20)
                    .padding(1.dp)
                    .size(16.dp)
                    .wrapContentSize(Alignment.Center),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = green50,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )
            // The answer gets two lines here, one fewer than in QACard.
            HtmlText(
                htmlText = answer,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                maxLines = 2,
            )
        }
    }

}
