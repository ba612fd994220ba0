/*
 * Previews LabelType once for each CardType, COURSE and DOCUMENT, each with its own label text, so
 * the two renderings can be compared.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("course label")
@Composable
private fun CourseLabelTypePreview() {
    LabelType(
        text = "Course",
        cardType = CardType.COURSE
    )
}

@Preview("document label")
@Composable
private fun DocumentLabelTypePreview() {
    LabelType(
        text = "Assignment",
        cardType = CardType.DOCUMENT
    )
}
