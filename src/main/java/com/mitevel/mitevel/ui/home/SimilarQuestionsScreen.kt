/*
 * Shows a screen telling the user that their question already has an answer, followed by a
 * scrolling list of similar items taken from the route's similarQuestions list. SimilarItem picks
 * a question card or a document card for each entry by its actualType string. Tapping a card uses
 * the current Android context to open the question or document activity with that entry's id. The
 * last list entry is an expert-tutor prompt, which passes the first similar question's text, with
 * its HTML cleared, to the onAskExpertTutor callback.
 */
package com.mitevel.mitevel.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.ui.Components.AskExpertTutorView
import com.mitevel.mitevel.ui.Components.IconText
import com.mitevel.mitevel.ui.Components.LatexView
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.openQuestionActivity
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.teal20

/**
 * Similar questions screen.
 */
@Composable
fun SimilarQuestionsScreen(
    route: SimilarQuestionsRoute = SimilarQuestionsRoute(listOf()),
    onBack: () -> Unit = {},
    onAskExpertTutor: (questionContent: String) -> Unit = {},
) {
    // The outer column stacks the top bar, check icon, heading and list with 32dp gaps, centred on
    // a white background. Only the LazyColumn scrolls, so the header above it stays fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // The back button uses the close drawable and hands presses straight to onBack, so the
        // caller decides what leaving the screen means.
        WhiteCenterAlignedTopBarWithBackIcon(
            onBackButtonPressed = onBack,
            showDivider = false,
            backIcon = painterResource(id = R.drawable.ic_close)
        )
        // Color.Unspecified leaves the drawable's own colours untinted. The null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_circle_check),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.question_already_answered),
            style = MaterialTheme.typography.headlineLarge,
            color = gray80,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // The index is ignored and no key is given, so list items are tracked by position.
            // Clipping before the border keeps the card's ripple inside the large rounded shape
            // that the border draws.
            itemsIndexed(items = route.similarQuestions) { _, item ->
                SimilarItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.large)
                        .border(width = 1.dp, color = gray30, shape = MaterialTheme.shapes.large),
                    similarQuestion = item,
                )
            }
            // The tutor prompt is added after every similar item, so it is shown even when the
            // list is empty.
            item {
                AskExpertTutorView(
                    modifier = Modifier.fillMaxWidth(),
                    onAskExpertTutor = {
                        val questionContent = CHTextUtils.clearHtml(route.similarQuestions.firstOrNull()?.questionActual)
                        onAskExpertTutor(questionContent)
                    }
                )
            }
        }
    }
}

@Composable
internal fun SimilarItem(
    modifier: Modifier = Modifier,
    similarQuestion: SimilarQuestionObject,
) {
    // The match is on exact strings, and the when has no else branch, so an entry whose actualType
    // is anything other than "question" or "document" composes nothing and leaves an empty slot in
    // the list.
    when (similarQuestion.actualType) {
        "question" -> SimilarQuestionCard(modifier, similarQuestion)
        "document" -> SimilarDocumentCard(modifier, similarQuestion)
    }
}

@Composable
private fun SimilarQuestionCard(
    modifier: Modifier = Modifier,
    similarQuestion: SimilarQuestionObject,
) {
    // The context is read during composition so that the click lambda, which runs outside
    // composition, can start an activity.
    val context = LocalContext.current
    // The caller's modifier (clip and border) comes before clickable, so the ripple is bounded by
    // the rounded clip.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
        ) {
            // A tap on any part of the card opens the question screen for this entry's id,
            // converted to Long.
            context.openQuestionActivity(similarQuestion.id.toLong())
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.question_capitalized),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = gray80,
                )
            )
            // The highlight goes through LatexView rather than Text, so math markup in the snippet
            // is rendered.
            LatexView(
                text = similarQuestion.highlight,
                style = MaterialTheme.typography.bodyLarge.copy(color = gray80)
            )
            IconText(
                text = stringResource(R.string.solved_by_expert_text),
                painter = painterResource(id = R.drawable.ic_outline_badge_check),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray60),
                color = Color.Unspecified,
            )
        }
        // The footer row draws its own border, giving a dividing line between the card body and
        // the call to action.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = gray30)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resource string is lowercased and then its first character is title-cased, so
            // "VIEW ANSWER" becomes "View answer" whatever case the resource uses.
            Text(
                text = stringResource(R.string.view_answer).lowercase().replaceFirstChar { it.titlecase() },
                color = primaryBlue,
                style = MaterialTheme.typography.titleSmall
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * GlideImage is an experimental Glide Compose API, so this opt-in is required to call it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun SimilarDocumentCard(
    modifier: Modifier = Modifier,
    similarQuestion: SimilarQuestionObject,
) {
    val context = LocalContext.current
    // This card uses the same clip, ripple and footer layout as the question card, but with
    // document-specific content.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
        ) {
            // Unlike the question card, a tap opens the document activity, using the same id field
            // converted to Long.
            context.openDocumentActivity(similarQuestion.id.toLong())
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the "doc" label to the right edge, and the highlight takes the
            // left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                LatexView(
                    text = similarQuestion.highlight,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = gray80,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // A 100dp corner radius on this small text turns the clip into a capsule.
                // Background and padding come after the clip so the teal fill follows that shape.
                Text(
                    text = stringResource(R.string.doc),
                    modifier = Modifier
                        .clip(RoundedCornerShape(100.dp))
                        .background(teal20)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The thumbnail has a fixed 70×76dp size and a small rounded border, so every
                // document card lines up whatever the image's own dimensions.
                GlideImage(
                    modifier = Modifier
                        .size(width = 70.dp, height = 76.dp)
                        .clip(MaterialTheme.shapes.small)
                        .border(width = 1.dp, color = gray30, shape = MaterialTheme.shapes.small),
                    model = similarQuestion.thumbnail,
                    contentDescription = null,
                )
                // The document title sits beside the thumbnail and is rendered through LatexView
                // like the highlight.
                LatexView(
                    text = similarQuestion.title.toString(),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray80
                    )
                )
            }
            // The same expert-solved badge as on question cards.
            IconText(
                text = stringResource(R.string.solved_by_expert_text),
                painter = painterResource(id = R.drawable.ic_outline_badge_check),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray60),
                color = Color.Unspecified,
            )
        }
        // The footer matches the question card's, so both card types end in the same "View answer"
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = gray30)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.view_answer).lowercase().replaceFirstChar { it.titlecase() },
                color = primaryBlue,
                style = MaterialTheme.typography.titleSmall
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/*region Previews */

@Composable
fun SimilarQuestionsScreenPreview() {
    // The preview is wrapped in the app theme so MaterialTheme typography and shapes resolve. The
    // default route has an empty list, so only the header and the tutor prompt appear.
    MiteVelAppTheme {
        SimilarQuestionsScreen()
    }
}

/*endregion*/
