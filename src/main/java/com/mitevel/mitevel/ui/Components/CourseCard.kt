/*
 * Two Compose cards that show one course: its name, a pluralized document count, the school name
 * and a course label. CourseCard uses small-shape corners, fixed spacers and an icon before the
 * school name. CourseCardCompat uses large-shape corners, 4.dp arrangement spacing between rows
 * and the school name as plain text. Neither card holds state; each parameter goes straight into a
 * Text, IconText or LabelType. Four previews render each card with counts 1 and 3 so both the
 * singular and plural strings can be checked.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80

/** A card that presents a course's information and the number of its documents. */
@Composable
fun CourseCard(
    modifier: Modifier = Modifier,
    courseName: String, // "COMM 101: Lecture and Discussion"
    documentCount: Long,
    schoolName: String
) = Column (
    modifier
        .fillMaxWidth()
        .border(1.dp, gray30, MaterialTheme.shapes.small)
        .background(Color.White, MaterialTheme.shapes.small)
        .padding(16.dp),
    Arrangement.Top,
    Alignment.Start
) {
    // maxLines = 1 keeps the card height fixed, so a long course name is cut off at one line
    // instead of wrapping.
    Text(courseName, Modifier.fillMaxWidth(), maxLines = 1, style = MaterialTheme.typography.bodyMedium.copy(color = gray80, fontWeight = FontWeight.Medium))
    Spacer(Modifier.height(4.dp))
    // The converted count is passed twice: first as the quantity that picks the plural form (1
    // gives the singular entry, 3 the plural one), then as the format argument shown in the text.
    Text(pluralStringResource(R.plurals.documents_available, documentCount.toInt(), documentCount.toInt()), Modifier.fillMaxWidth(), maxLines = 1, style = MaterialTheme.typography.bodySmall.copy(color = gray60))
    // This 32.dp gap sets the course details apart from the school row below them.
    Spacer(Modifier.height(32.dp))
    IconText(
        painter = painterResource(R.drawable.ic_grad_cap),
        text = schoolName,
        maxLines = 1,
        color = Color.Black
    )
    Spacer(Modifier.height(16.dp))
    LabelType(
        text = stringResource(R.string.course),
        cardType = CardType.COURSE
    )
}

/**
 * A compact version of [CourseCard] with evenly spaced rows,
 * showing the school name as plain text.
 */
@Composable
fun CourseCardCompat(
    modifier: Modifier = Modifier,
    courseName: String, // "COMM 101: Lecture and Discussion"
    documentCount: Long,
    schoolName: String
) = Column (
    modifier
        .fillMaxWidth()
        .border(1.dp, gray30, MaterialTheme.shapes.large)
        .background(Color.White, MaterialTheme.shapes.large)
        .padding(16.dp),
    Arrangement.spacedBy(4.dp),
    Alignment.Start
) {
    Text(courseName, Modifier.fillMaxWidth(), maxLines = 1, style = MaterialTheme.typography.bodySmall.copy(color = gray80, fontWeight = FontWeight.Medium))
    // The column already adds 4.dp between every child, spacers included, so this 1.dp spacer
    // makes the gap 4 + 1 + 4 = 9.dp between these rows. The gap before the label stays 4.dp.
    Spacer(Modifier.height(1.dp))
    Text(pluralStringResource(R.plurals.documents_available, documentCount.toInt(), documentCount.toInt()), Modifier.fillMaxWidth(), maxLines = 1, style = MaterialTheme.typography.bodySmall.copy(color = gray60))
    Spacer(Modifier.height(1.dp))
    // Unlike the other texts, this one has no fillMaxWidth modifier, so it only takes the width of
    // its content.
    Text(schoolName, maxLines = 1, style = MaterialTheme.typography.bodySmall.copy(color = gray80))
    LabelType(
        text = stringResource(R.string.course),
        cardType = CardType.COURSE
    )
}

@Preview(showBackground = true)
@Composable
fun CourseCardSingleDocPreview() {
    // The theme supplies the MaterialTheme shapes and typography that the card reads for its
    // border, background and text styles.
    MiteVelAppTheme {
        CourseCard(
            courseName = "COMM 101: Lecture and Discussion",
            documentCount = 1L,
            schoolName = "University of Washington"
        )
    }
}

/**
 * A count of 3 selects the plural entry of documents_available, where the single-document preview
 * selects the singular one.
 */
@Preview(showBackground = true)
@Composable
fun CourseCardMultipleDocsPreview() {
    MiteVelAppTheme {
        CourseCard(
            courseName = "COMM 101: Lecture and Discussion",
            documentCount = 3L,
            schoolName = "University of Washington"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CourseCardCompatSingleDocPreview() {
    MiteVelAppTheme {
        CourseCardCompat(
            courseName = "COMM 101: Lecture and Discussion",
            documentCount = 1L,
            schoolName = "University of Washington"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CourseCardCompatMultipleDocsPreview() {
    MiteVelAppTheme {
        CourseCardCompat(
            courseName = "COMM 101: Lecture and Discussion",
            documentCount = 3L,
            schoolName = "University of Washington"
        )
    }
}
