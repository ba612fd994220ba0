/*
 * Renders the answer card for a search result, with a section for the answer, an optional
 * explanation, a rating row and links to source documents. The public AnswerCardView works out
 * where the answer came from (AI, tutor or document), whether an explanation follows, and whether
 * the content is unlocked. It then passes those choices to a private overload that draws them.
 * Unlocked AI text is shown as plain text and tutor or document content as HTML, while locked
 * content is shimmered, or blurred behind a button. Each section header comes from
 * AnswerCardTitle, which owns its own info bottom sheet, and three previews render the card with
 * no AnswerCard.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import textutils.ellipsize
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.rating.RatingView
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.teal50
import com.mitevel.falcon.search.AnswerCard

import kotlinx.coroutines.launch

/**
 * Maps a nullable AnswerCard and an AI string to primary and secondary content. For example, a
 * null card gives AI with aiAnswerOrExplanation and no explanation. A Tutor card with a non-empty
 * AI string gives TUTOR with answerCard.answer plus an AI explanation. A document card with an
 * empty AI string gives DOCUMENT plus a TUTOR explanation from answerCard.explanation.
 */
@Composable
fun AnswerCardView(
    answerCard: AnswerCard?,
    userInfo: UserInfo,
    aiAnswerOrExplanation: String,
    documents: List<AnswerCard.SourceDocument>? = emptyList(),
    isAnimated: Boolean = true,
    onPrimaryActionClicked: () -> Unit = { },
    onUpgrade: () -> Unit = { },
    onUnlock: () -> Unit = { },
    answerCardViewedCallback: (type: String, label: String?) -> Unit = { _, _ -> },
) {
    val (answerType, primaryAnswerContent) =
        if (answerCard == null) {
            TitleType.AI to aiAnswerOrExplanation
        } else {
            when (answerCard.answerSource) {
                AnswerCard.AnswerSource.Tutor -> TitleType.TUTOR
                else -> TitleType.DOCUMENT
            } to answerCard.answer
        }
    // When the primary is AI, the AI string has already been used as the answer, so the
    // explanation type is null and its content is empty, and nothing is drawn for it later.
    val (explanationType, secondaryExplanationContent) =
        when {
            answerType == TitleType.AI -> null to ""
            aiAnswerOrExplanation.isNotEmpty() -> TitleType.AI to aiAnswerOrExplanation
            else -> TitleType.TUTOR to (answerCard?.explanation ?: "")
        }
    // The card's own unlock flag decides when a card exists. The user's premier status is used
    // only when answerCard is null.
    val answerCardUnlocked = answerCard?.isUnlocked ?: userInfo.premier
    // Keyed on both types and the unlock state, so the report runs again whenever any of them
    // changes, for example when the unlock state flips from false to true. Renders that stay
    // locked never report.
    LaunchedEffect(answerType, explanationType, answerCardUnlocked) {
        if (answerCardUnlocked) {
            val label =
                when (answerType) {
                    TitleType.AI -> "AI Answer"
                    TitleType.TUTOR -> "Tutor Answer"
                    TitleType.DOCUMENT -> "Doc Answer "
                }
            val labelExplanation =
                when (explanationType) {
                    TitleType.AI -> "AI"
                    TitleType.TUTOR -> "Tutor"
                    else -> null
                }
            // The second argument is null when there is no explanation, which is always the case
            // for an AI primary answer.
            answerCardViewedCallback(label, labelExplanation)
        }
    }
    AnswerCardView(
        primaryAnswerType = answerType,
        primaryAnswerContent = primaryAnswerContent,
        secondaryExplanationType = explanationType,
        secondaryExplanationContent = secondaryExplanationContent,
        user = userInfo,
        documents = answerCard?.sourceDocuments ?: documents,
        isUnlocked = answerCardUnlocked,
        isAnimated = isAnimated,
        onPrimaryActionClicked = onPrimaryActionClicked,
        onUpgrade = onUpgrade,
        onUnlock = onUnlock,
    )
}

/**
 * Lays out, in order inside one 16dp-spaced column: the primary header, the primary body, the
 * explanation, the rating and the document chips. Every branch here depends only on the
 * already-resolved types, strings and unlock flag.
 */
@Composable
private fun AnswerCardView(
    primaryAnswerType: TitleType,
    primaryAnswerContent: String,
    secondaryExplanationType: TitleType?,
    secondaryExplanationContent: String,
    user: UserInfo,
    documents: List<AnswerCard.SourceDocument>?,
    isUnlocked: Boolean,
    isAnimated: Boolean = true,
    onPrimaryActionClicked: () -> Unit = { },
    onUpgrade: () -> Unit = { },
    onUnlock: () -> Unit = { },
) {
    // Read here in composition because the clickable lambdas below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Clipping before the background makes the gradient follow the small shape's corners, and
    // padding after the background insets the content inside the painted area.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFFF8FBF8),
                                Color(0xFFF8F8FB),
                                Color(0xFFFBF8F8),
                            ),
                        ),
                ).padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Only the AI header uses the combined answer-and-explanation title, matching the fact
            // that an AI primary answer never gets a separate explanation section.
            when (primaryAnswerType) {
                TitleType.TUTOR -> {
                    AnswerCardTitle(
                        painter = painterResource(R.drawable.ic_tutor_dialog),
                        title = stringResource(R.string.answer),
                        description = stringResource(R.string.tutor_answered),
                        bottomSheetTitle = stringResource(R.string.bottomsheet_title_tutor),
                        bottomSheetContent = stringResource(R.string.bottomsheet_content_tutor),
                    )
                }
                TitleType.DOCUMENT -> {
                    AnswerCardTitle(
                        painter = painterResource(R.drawable.ic_src_doc),
                        title = stringResource(R.string.answer),
                        description = stringResource(R.string.document_sourced),
                        bottomSheetTitle = stringResource(R.string.bottomsheet_title_document),
                        bottomSheetContent = stringResource(R.string.bottomsheet_content_document),
                    )
                }
                TitleType.AI -> {
                    AnswerCardTitle(
                        painter = painterResource(R.drawable.ic_ai_sparkle),
                        title = stringResource(R.string.answer_and_explanation),
                        description = stringResource(R.string.ia_generated),
                        bottomSheetTitle = stringResource(R.string.bottomsheet_title_ai),
                        bottomSheetContent = stringResource(R.string.bottomsheet_content_ai),
                    )
                }
            }
            // AI content is shown as plain text, while tutor and document answers go to WebView as
            // HTML.
            if (isUnlocked) {
                if (primaryAnswerType == TitleType.AI) {
                    Text(
                        text = primaryAnswerContent,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    WebView(html = primaryAnswerContent)
                }
            } else {
                // With isAnimated true the locked answer only shimmers and has no button.
                // Otherwise it is blurred, with the action button centred over it in the Box.
                if (isAnimated) {
                    ShimmerText(
                        text = primaryAnswerContent,
                        style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                    )
                } else {
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        BlurText(
                            htmlText = primaryAnswerContent,
                            style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                        )
                        // The action and its label use the same precedence, so they always match.
                        // An empty username gives onPrimaryActionClicked with view_answer.
                        // Otherwise any remaining unlocks give onUnlock with unlock_answer. For
                        // example, a non-empty username with 0 unlocks gives onUpgrade with
                        // subscribe_to_view_answer.
                        PrimaryBlueButton(
                            onClick =
                                when {
                                    user.username.isEmpty() -> onPrimaryActionClicked
                                    user.unlocksRemaining > 0 -> onUnlock
                                    else -> onUpgrade
                                },
                            text =
                                stringResource(
                                    when {
                                        user.username.isEmpty() -> R.string.view_answer
                                        user.unlocksRemaining > 0 -> R.string.unlock_answer
                                        else -> R.string.subscribe_to_view_answer
                                    },
                                ),
                        )
                    }
                }
            }
            // Requires both non-empty content and an unlocked card. A null explanation type falls
            // into the empty else branch.
            if (secondaryExplanationContent.isNotEmpty() && isUnlocked) {
                when (secondaryExplanationType) {
                    TitleType.TUTOR -> {
                        AnswerCardTitle(
                            painter = painterResource(R.drawable.ic_tutor_dialog),
                            title = stringResource(R.string.explanation),
                            description = stringResource(R.string.tutor_answered),
                            bottomSheetTitle = stringResource(R.string.bottomsheet_title_tutor),
                            bottomSheetContent = stringResource(R.string.bottomsheet_content_tutor),
                        )
                        // Tutor explanations are HTML and so go to WebView, while AI explanations
                        // below are plain Text, mirroring the primary answer.
                        WebView(html = secondaryExplanationContent)
                    }
                    TitleType.AI -> {
                        AnswerCardTitle(
                            painter = painterResource(R.drawable.ic_ai_sparkle),
                            title = stringResource(R.string.explanation),
                            description = stringResource(R.string.ia_generated),
                            bottomSheetTitle = stringResource(R.string.bottomsheet_title_ai),
                            bottomSheetContent = stringResource(R.string.bottomsheet_content_ai),
                        )
                        Text(
                            text = secondaryExplanationContent,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    else -> {}
                }
            }
            if (isUnlocked) {
                Spacer(Modifier.height(16.dp))
                // align comes from the Column scope and pushes the rating to the trailing edge.
                RatingView(modifier = Modifier.align(Alignment.End))
            }
            // A null or empty list skips the whole section, including its header.
            if (!documents.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.relevant_documents),
                    style = MaterialTheme.typography.titleMedium.copy(color = gray70),
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(documents) { document ->
                        val title = ellipsize(23, document.title)
                        Text(
                            text = title,
                            modifier =
                                Modifier
                                    .border(
                                        1.dp,
                                        gray30,
                                        MaterialTheme.shapes.small,
                                    ).background(
                                        Color.White,
                                        MaterialTheme.shapes.small,
                                    ).padding(8.dp)
                                    .clickable { context.openDocumentActivity(document.id) },
                            textDecoration = TextDecoration.Underline,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodySmall.copy(color = gray80),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each call remembers its own sheet state and coroutine scope, so the answer and explanation
 * headers open independent sheets.
 */
@Composable
private fun AnswerCardTitle(
    painter: Painter,
    title: String,
    description: String,
    bottomSheetTitle: String,
    bottomSheetContent: String,
) {
    // skipPartiallyExpanded = false lets the sheet stop at its partially expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()

    // Composed on every recomposition, while its visibility is driven only by
    // modalBottomSheetState.
    BasicTitleContentBottomSheet(
        sheetState = modalBottomSheetState,
        title = bottomSheetTitle,
        content = bottomSheetContent,
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        color = gray80,
                        fontWeight = FontWeight.Medium,
                    ),
            )
            // The weighted spacer takes the remaining row width, which pushes the info icon to the
            // end.
            Spacer(Modifier.weight(1f))
            Icon(
                modifier =
                    Modifier
                        .size(16.dp)
                        .clickable { scope.launch { modalBottomSheetState.show() } },
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = null,
            )
        }
        // Shows the source icon with its description in teal, under the title row.
        IconText(
            painter = painter,
            text = description,
            style = MaterialTheme.typography.titleSmall.copy(color = teal50),
            color = teal50,
        )
    }
}

/**
 * A null card with a premier user resolves to an unlocked AI answer with empty text and no
 * explanation.
 */
@PreviewLightDark
@Composable
fun AnswerCardViewUnlockedPreview() {
    MiteVelAppTheme {
        AnswerCardView(
            answerCard = null,
            userInfo = UserInfo().apply { premier = true },
            aiAnswerOrExplanation = "",
        )
    }
}

/**
 * isAnimated = false means a locked render shows the blurred body with the action button over it.
 */
@PreviewLightDark
@Composable
fun AnswerCardViewLockedPreview() {
    MiteVelAppTheme {
        AnswerCardView(
            answerCard = null,
            userInfo = UserInfo(),
            aiAnswerOrExplanation = "",
            isAnimated = false,
        )
    }
}

/**
 * Keeps the default isAnimated, so a locked render shows only the shimmer text with no button.
 */
@PreviewLightDark
@Composable
fun AnswerCardViewUnlockInProgressPreview() {
    MiteVelAppTheme {
        AnswerCardView(
            answerCard = null,
            userInfo = UserInfo(),
            aiAnswerOrExplanation = "",
        )
    }
}
