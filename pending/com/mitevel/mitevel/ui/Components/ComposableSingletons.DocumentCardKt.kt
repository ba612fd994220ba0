/*
 * Renders DocumentCard in four Android Studio previews: two course cards that differ only in
 * buttonStatus, and two document cards that differ only in step. Each takes its image and most
 * texts from app resources. The document previews use a literal previewText instead. Every preview
 * passes a no-op onCardClick.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.R

@Preview("followed Course")
@Composable
private fun FollowedCoursePreview() {
    // Course cards get university and buttonStatus. FOLLOW here is the only difference from the
    // next preview, which passes NOT_FOLLOW.
    DocumentCard(
        cardType = CardType.COURSE,
        buttonStatus = ListItemButtonStatus.FOLLOW,
        imagePainter = painterResource(id = R.drawable.logo),
        introduction = stringResource(id = R.string.course),
        university = stringResource(id = R.string.college_name),
        previewText = stringResource(id = R.string.course),
        onCardClick = {}
    )
}

@Preview("not follow Course")
@Composable
private fun NotFollowCoursePreview() {
    DocumentCard(
        cardType = CardType.COURSE,
        buttonStatus = ListItemButtonStatus.NOT_FOLLOW,
        imagePainter = painterResource(id = R.drawable.logo),
        introduction = stringResource(id = R.string.course),
        university = stringResource(id = R.string.college_name),
        previewText = stringResource(id = R.string.course),
        onCardClick = {}
    )
}

@Preview("assignments process")
@Composable
private fun AssignmentsProgressPreview() {
    // Document cards pass step but not buttonStatus or university, so DocumentCard's defaults for
    // those two apply.
    DocumentCard(
        cardType = CardType.DOCUMENT,
        step = 1,
        imagePainter = painterResource(id = R.drawable.logo),
        introduction = stringResource(id = R.string.introduction),
        previewText = "asaa",
        onCardClick = {}
    )
}

@Preview("assignments finish")
@Composable
private fun AssignmentsFinishPreview() {
    // This matches the previous preview except that step is 10 instead of 1, so the card can be
    // compared at both values.
    DocumentCard(
        cardType = CardType.DOCUMENT,
        step = 10,
        imagePainter = painterResource(id = R.drawable.logo),
        introduction = stringResource(id = R.string.introduction),
        previewText = "asaa",
        onCardClick = {}
    )
}
