/*
 * Renders one assistant answer card from an AICAMessageResult, turning its observable state into a
 * column of title, optional image, answer and explanation content, source chips, rating actions
 * and follow-up buttons. AicaAnswerCardView is the outer entry point: it wraps AnswerCardView,
 * which collects the message's state flows and passes plain values down to AicaContentView, so the
 * card recomposes whenever those flows emit. AicaContentView shows one of loading, error, locked
 * or unlocked content. AicaAnswerCardMetadata adds a source label whose tap opens an explanatory
 * bottom sheet. Apart from opening that sheet and writing thumbs selections back into the message,
 * user actions are forwarded through the callback parameters.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.aica.AICAErrorCell
import com.mitevel.mitevel.ui.modifier.dashedUnderline
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.launch

/**
 * Builds the core card body for one message; the caller supplies the HTML template and user info,
 * and everything else is read from the message. The layout order is fixed: title, image, content,
 * sources, then the survey row, spaced 16 dp apart.
 */
@Composable
fun AnswerCardView(
    message: AICAMessageResult,
    onSourceClicked: (AICASourceLinkType, Long) -> Unit,
    onAnswerClicked: () -> Unit = {},
    onExplanationClicked: () -> Unit = {},
    onRatingClicked: () -> Unit = {},
    trackRatingCallback: (Int) -> Unit,
    htmlFileAsString: String,
    userInfo: UserInfo,
    onUnlockClicked: () -> Unit = {},
    onSubscribeClicked: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
    onRetryClicked: () -> Unit = {},
    onCopyClicked: (String) -> Unit = {},
) {
    // Each collectAsState subscribes to one of the message's flows, so any emission, such as a new
    // streamed chunk of answer text, recomposes this card with the latest value.
    val answer by message.answer.collectAsState()
    val explanation by message.explanation.collectAsState()
    val isWaitingForAnswer by message.isWaitingForAnswer.collectAsState()
    val hasMessageErrored by message.hasMessageErrored.collectAsState()
    val hasStreamEnded by message.hasStreamEnded.collectAsState()
    val sourceLinks by message.sourceLinks.collectAsState()
    val thumbsUpSelected by message.thumbsUpSelected.collectAsState()
    val thumbsDownSelected by message.thumbsDownSelected.collectAsState()
    val answerCardUnlockInProgress by message.answerCardUnlockInProgress.collectAsState()
    val answerCardUnlocked by message.answerCardUnlocked.collectAsState()
    val image by message.image.collectAsState()

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title renders nothing, so the spaced column leaves no gap for it.
        if (message.title.isNotEmpty()) {
            Text(
                text = message.title,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        // Image preview
        image?.compressedBitmap?.let { bitmap ->
            Image(
                painter = BitmapPainter(bitmap.asImageBitmap()),
                contentDescription = "Camera icon",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    // Limits the image size to whichever is less: the image resolution OR 200 dp
                    .heightIn(min = 0.dp, max = 200.dp)
                    .clickable(onClick = onRetryClicked)
                    .fillMaxWidth()
                    .border(1.dp, gray30, MaterialTheme.shapes.large)
                    .clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.FillWidth
            )
        }

        // The loading, error and lock decisions are all made inside AicaContentView; this call
        // only forwards the collected values and callbacks, and onAnswerClicked becomes the error
        // cell's tap handler.
        AicaContentView(
            answerSource = message.answerSource,
            answerText = answer,
            normalizedAnswer = message.normalizedAnswerAfterStreaming,
            normalizedExplanation = message.normalizedExplanationAfterStreaming,
            explanationSource = message.explanationSource,
            explanationText = explanation,
            isWaitingForAnswer = isWaitingForAnswer,
            hasMessageErrored = hasMessageErrored,
            onErrorClick = onAnswerClicked,
            htmlFileAsString = htmlFileAsString,
            userInfo = userInfo,
            answerCardUnlocked = answerCardUnlocked,
            answerCardUnlockInProgress = answerCardUnlockInProgress,
            onUnlockClicked = onUnlockClicked,
            onSubscribeClicked = onSubscribeClicked,
            onDismissClicked = onDismissClicked,
            onCopyClicked = onCopyClicked,
        )

        // The sources heading and chip row are skipped entirely when the message has no source
        // links.
        if (sourceLinks.isNotEmpty()) {
            SourcesComponent(
                sourceLinks = sourceLinks,
                onSourceClicked = onSourceClicked
            )
        }

        // Rating controls appear only once the answer has fully arrived without error and the card
        // is unlocked; for example, an ended stream that errored, or an ended stream on a
        // still-locked card, keeps them hidden.
        val showSurveyComponents = !isWaitingForAnswer
                && !hasMessageErrored
                && hasStreamEnded
                && answerCardUnlocked

        if (showSurveyComponents) {
            // The two selection lambdas assign straight into the message's thumbs flows, which are
            // collected above, so a tap both updates the message and recomposes this card.
            UserActionsComponent(
                message,
                userInfo.isLoggedIn,
                thumbsUpSelected,
                thumbsDownSelected,
                { message.thumbsUpSelected.value = it },
                { message.thumbsDownSelected.value = it },
                onExplanationClicked,
                trackRatingCallback,
                onRatingClicked,
            )
        }
    }
}

/**
 * Shows a sources heading followed by a horizontally scrolling row of chips, one per link, spaced
 * 8 dp apart; each chip receives onSourceClicked unchanged.
 */
@Composable
fun SourcesComponent(
    sourceLinks: List<AICASourceLink>,
    onSourceClicked: (AICASourceLinkType, Long) -> Unit,
) {
    Text(
        text = stringResource(R.string.sources),
        style = MaterialTheme.typography.titleMedium.copy(
            color = Color.Black, fontWeight = FontWeight(500)
        )
    )
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index from itemsIndexed is unused, and items carry no explicit key, so chips are
        // identified by their position in the list.
        itemsIndexed(sourceLinks) { _, sourceLink ->
            SourceLinkChip(
                sourceLink = sourceLink,
                onSourceClicked = onSourceClicked,
            )
        }
    }
}

/**
 * Outer card that adds follow-up buttons and a related-results skeleton beneath AnswerCardView. It
 * reads only the flows it needs for those two decisions.
 */
@Composable
fun AicaAnswerCardView(
    message: AICAMessageResult,
    onSourceClicked: (AICASourceLinkType, Long) -> Unit,
    onRewriteClicked: (AICAMessageResult) -> Unit,
    onMoreExplanationClicked: (AICAMessageResult) -> Unit,
    displayAnswerCardButtons: Boolean = true,
    onAnswerClicked: () -> Unit = {},
    onExplanationClicked: () -> Unit = {},
    onRatingClicked: () -> Unit = {},
    trackRatingCallback: (Int) -> Unit,
    htmlFileAsString: String,
    userInfo: UserInfo,
    onUnlockClicked: () -> Unit = {},
    onSubscribeClicked: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
    onRetryClicked: () -> Unit = {},
    onCopyClicked: (String) -> Unit = {},
) {
    // These flows are collected here separately from AnswerCardView, because the button and
    // skeleton decisions below depend on them.
    val isWaitingForAnswer by message.isWaitingForAnswer.collectAsState()
    val hasStreamEnded by message.hasStreamEnded.collectAsState()
    val hasMessageErrored by message.hasMessageErrored.collectAsState()
    val answerSourceType = message.answerSource
    val explanationSourceType = message.explanationSource
    // The response counts as finished only when the stream has ended and no answer is pending; the
    // negation of this value drives the button placeholders and the skeleton below.
    val showUserActionComponents = !isWaitingForAnswer && hasStreamEnded
    val answerCardUnlocked by message.answerCardUnlocked.collectAsState()

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AnswerCardView(
            message = message,
            onSourceClicked = onSourceClicked,
            onAnswerClicked = onAnswerClicked,
            onExplanationClicked = onExplanationClicked,
            onRatingClicked = onRatingClicked,
            trackRatingCallback = trackRatingCallback,
            htmlFileAsString = htmlFileAsString,
            userInfo = userInfo,
            onUnlockClicked = onUnlockClicked,
            onSubscribeClicked = onSubscribeClicked,
            onDismissClicked = onDismissClicked,
            onRetryClicked = onRetryClicked,
            onCopyClicked = onCopyClicked,
        )

        // The buttons are hidden both when the caller turns them off and while the card is still
        // locked.
        if (displayAnswerCardButtons && answerCardUnlocked) {
            // Top padding is 8 dp while streaming and 0 dp once the stream ends. The
            // isWaitingForAnswer argument stays true until the stream has ended, so the
            // placeholders remain for a response that has started arriving but not finished.
            // Rewrite appears when either the answer or the explanation came from the AI source.
            AicaAnswerCardButtons(
                modifier = Modifier.padding(top = if (hasStreamEnded) 0.dp else 8.dp),
                isWaitingForAnswer = !showUserActionComponents,
                hasMessageErrored = hasMessageErrored,
                includeRewriteButton = answerSourceType == AICASourceType.AI
                        || explanationSourceType == AICASourceType.AI,
                onRewriteClicked = { onRewriteClicked(message) },
                onMoreExplanationClicked = { onMoreExplanationClicked(message) }
            )
        }

        // The skeleton appears only on search answer cards that have no request type. It shows
        // only until the stream has ended with no pending answer, and then it disappears.
        if (message.itemType == AICAItemType.SearchAnswerCard && message.requestType == null
            && !showUserActionComponents) {
            RelatedResultsLoadingSkeleton()
        }

    }
}

/**
 * Previews the component with an empty list, which shows the heading over an empty row.
 */
@Preview(showBackground = true)
@Composable
fun SourcesComponentPreview() {
    MiteVelAppTheme {
        SourcesComponent(listOf(), { _, _ -> })
    }
}

/**
 * Static placeholder: a 130 by 24 dp bar standing in for a heading, then three full-width 108 dp
 * blocks, each followed by a 16 dp gap.
 */
@Composable
private fun RelatedResultsLoadingSkeleton() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoadingView(Modifier.width(130.dp).height(24.dp))
        Spacer(Modifier.height(16.dp))
        LoadingView(Modifier.fillMaxWidth().height(108.dp))
        Spacer(Modifier.height(16.dp))
        LoadingView(Modifier.fillMaxWidth().height(108.dp))
        Spacer(Modifier.height(16.dp))
        LoadingView(Modifier.fillMaxWidth().height(108.dp))
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Follow-up action row with three states. While waiting, it shows two 133 by 40 dp pill-shaped
 * placeholders. After an error, it shows nothing. Otherwise it shows the optional rewrite button
 * followed by the more-explanation button.
 */
@Composable
private fun AicaAnswerCardButtons(
    modifier: Modifier = Modifier,
    isWaitingForAnswer: Boolean,
    hasMessageErrored: Boolean,
    includeRewriteButton: Boolean,
    onRewriteClicked: () -> Unit,
    onMoreExplanationClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (isWaitingForAnswer) {
            LoadingView(
                Modifier.clip(MaterialTheme.shapes.extraLarge).height(40.dp).width(133.dp)
            )
            LoadingView(
                Modifier.clip(MaterialTheme.shapes.extraLarge).height(40.dp).width(133.dp)
            )
        } else if (!hasMessageErrored) {
            if (includeRewriteButton) {
                RoundedGrayButton(
                    text = stringResource(R.string.rewrite),
                    onClick = onRewriteClicked
                )
            }
            RoundedGrayButton(
                text = stringResource(R.string.more_explanation),
                onClick = onMoreExplanationClicked
            )
            // When only one button is shown, this weighted Spacer fills the row width left over
            // after that button is measured.
            if (!includeRewriteButton) {
                Spacer(modifier = Modifier.weight(0.5f))
            }
        }
    }
}

/**
 * Renders an unlocked, non-errored card with an AI-sourced answer and explanation, so both AI
 * headers and both LaTeX views appear.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewAICAErrorMsg() {
    AicaContentView(
        answerSource = AICASourceType.AI,
        answerText = "This is the answer",
        normalizedAnswer = "",
        normalizedExplanation = "",
        explanationSource = AICASourceType.AI,
        explanationText = "This is the explanation",
        isWaitingForAnswer = false,
        hasMessageErrored = false,
        onErrorClick = {},
        htmlFileAsString = "",
        userInfo = UserInfo(),
        answerCardUnlocked = true,
        onCopyClicked = {},
    )
}

/**
 * Draws the card content by precedence. A pending answer shows the loading view; otherwise an
 * error shows the error cell with onErrorClick; otherwise the source header and answer appear. A
 * null or unlisted answer source falls to the empty else branch, so no answer header is shown.
 * answerCardUnlockInProgress defaults to true, so a caller that passes a locked card without it
 * gets the shimmer, not the unlock button.
 */
@Composable
internal fun AicaContentView(
    answerSource: AICASourceType?,
    answerText: String,
    normalizedAnswer: String?,
    normalizedExplanation: String?,
    explanationSource: AICASourceType?,
    explanationText: String,
    isWaitingForAnswer: Boolean = false,
    hasMessageErrored: Boolean,
    onErrorClick: () -> Unit = {},
    htmlFileAsString: String,
    userInfo: UserInfo,
    answerCardUnlocked: Boolean,
    answerCardUnlockInProgress: Boolean = true,
    onUnlockClicked: () -> Unit = {},
    onSubscribeClicked: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
    onCopyClicked: (String) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The wait flag takes priority over the error flag, so a message marked as errored
                // still shows the loading view while it is also waiting.
                if (isWaitingForAnswer) {
                    LoadingAicaAnswerCardView()
                } else if (hasMessageErrored) {
                    AICAErrorCell(onErrorClick)
                } else {
                    // Each listed source maps to its own icon, label and bottom-sheet text; the
                    // three branches differ only in those resources.
                    when (answerSource) {
                        AICASourceType.TUTOR -> AicaAnswerCardMetadata(
                            answerLabel = stringResource(R.string.answer),
                            painter = painterResource(R.drawable.ic_tutor_answered),
                            text = stringResource(R.string.tutor_answered_aica),
                            title = stringResource(R.string.bottomsheet_title_tutor_aica),
                            content = stringResource(R.string.bottomsheet_content_tutor)
                        )
                        AICASourceType.DOCUMENT -> AicaAnswerCardMetadata(
                            answerLabel = stringResource(R.string.answer),
                            painter = painterResource(R.drawable.ic_aica_document),
                            text = stringResource(R.string.document_sourced_aica),
                            title = stringResource(R.string.bottomsheet_title_document_aica),
                            content = stringResource(R.string.bottomsheet_content_document)
                        )
                        AICASourceType.AI -> AicaAnswerCardMetadata(
                            answerLabel = stringResource(R.string.answer),
                            painter = painterResource(R.drawable.ic_aica_ai_sparkle),
                            text = stringResource(R.string.ia_generated),
                            title = stringResource(R.string.bottomsheet_title_ai),
                            content = stringResource(R.string.bottomsheet_content_ai)
                        )
                        else -> {}
                    }
                    // A locked card never shows the explanation; only the answer text appears,
                    // either shimmering or blurred.
                    if (!answerCardUnlocked) {
                        if (answerCardUnlockInProgress) {
                            ShimmerText(
                                text = answerText,
                                style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                            )
                        } else {
                            // The button sits centered over the blurred answer because both are
                            // children of the same center-aligned Box.
                            Box(contentAlignment = Alignment.Center) {
                                BlurText(
                                    htmlText = answerText,
                                    style = MaterialTheme.typography.bodyMedium.copy(color = gray80),
                                )
                                // The cases are checked in order, and the first match picks both
                                // the click handler and the label. A user with an empty username
                                // gets view_answer. One with unlocks remaining, for example 2,
                                // gets unlock_answer. The dunning case and the default both show
                                // subscribe_to_view_answer but call different handlers.
                                val (on, text) = when {
                                    userInfo.username.isEmpty() ->
                                        onUnlockClicked to R.string.view_answer

                                    userInfo.unlocksRemaining > 0 ->
                                        onDismissClicked to R.string.unlock_answer

                                    userInfo.isSubscriptionInDunning() ->
                                        ({ onCopyClicked("answerCard") }) to R.string.subscribe_to_view_answer

                                    else ->
                                        onSubscribeClicked to R.string.subscribe_to_view_answer
                                }
                                PrimaryBlueButton(
                                    onClick = on,
                                    modifier = Modifier.height(36.dp).wrapContentWidth(),
                                    text = stringResource(text),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    } else {
                        // Once unlocked, the answer renders through LatexView with the shared HTML
                        // template; the normalized text, which may be null, is passed alongside
                        // the raw streamed text.
                        LatexView(
                            modifier = Modifier.padding(top = 5.dp),
                            text = answerText,
                            normalizedText = normalizedAnswer,
                            htmlTemplate = htmlFileAsString
                        )
                        // An empty explanation hides both its header and its LaTeX view.
                        if (explanationText.isNotEmpty()) {
                            when (explanationSource) {
                                AICASourceType.TUTOR -> AicaAnswerCardMetadata(
                                    answerLabel = stringResource(R.string.explanation),
                                    painter = painterResource(R.drawable.ic_tutor_answered),
                                    text = stringResource(R.string.tutor_answered_aica),
                                    title = stringResource(R.string.bottomsheet_title_tutor_aica),
                                    content = stringResource(R.string.bottomsheet_content_tutor),
                                )

                                AICASourceType.DOCUMENT -> AicaAnswerCardMetadata(
                                    answerLabel = stringResource(R.string.explanation),
                                    painter = painterResource(R.drawable.ic_aica_document),
                                    text = stringResource(R.string.document_sourced_aica),
                                    title = stringResource(R.string.bottomsheet_title_document_aica),
                                    content = stringResource(R.string.bottomsheet_content_document),
                                )

                                AICASourceType.AI -> AicaAnswerCardMetadata(
                                    answerLabel = stringResource(R.string.explanation),
                                    painter = painterResource(R.drawable.ic_aica_ai_sparkle),
                                    text = stringResource(R.string.ia_generated),
                                    title = stringResource(R.string.bottomsheet_title_ai),
                                    content = stringResource(R.string.bottomsheet_content_ai),
                                )

                                else -> {
                                    // A null or unlisted explanation source still gets a plain
                                    // explanation label, unlike the answer, whose header is
                                    // omitted in that case.
                                    Text(
                                        text = stringResource(R.string.explanation),
                                        style = MaterialTheme.typography.bodyMedium.copy(
                                            color = gray80,
                                            fontWeight = FontWeight.Medium
                                        )
                                    )
                                }
                            }
                            LatexView(
                                text = explanationText,
                                normalizedText = normalizedExplanation,
                                htmlTemplate = htmlFileAsString
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Source header made of a label above an icon-and-text line with a dashed underline. Each call
 * remembers its own sheet state and coroutine scope, so two headers on one card open independent
 * sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AicaAnswerCardMetadata(
    painter: Painter,
    answerLabel: String,
    text: String,
    title: String,
    content: String
) {
    val bottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet is composed ahead of the column and receives the same state object that the tap
    // below shows.
    BasicTitleContentBottomSheet(
        sheetState = bottomSheetState,
        title = title,
        content = content
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = answerLabel, style = MaterialTheme.typography.bodyLarge.copy(
                color = gray80,
                fontWeight = FontWeight.Medium
            )
        )
        // show() is a suspend function, so the tap launches it in the remembered scope rather than
        // calling it directly from the click handler.
        IconText(
            modifier = Modifier
                .clickable { coroutineScope.launch { bottomSheetState.show() } },
            textModifier = Modifier.dashedUnderline(gray60),
            painter = painter,
            text = text,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray60),
            color = Color.Unspecified,
        )
    }
}

/**
 * Placeholder shown while the answer is pending: two ShimmerText blocks with empty text, both
 * using the same gray, 8 dp tall modifier and separated by an 8 dp spacer. The 16.dp and 4
 * arguments are passed to ShimmerText by position.
 */
@Composable
private fun LoadingAicaAnswerCardView() {
    val loadingViewModifier = Modifier.background(gray20).height(8.dp)
    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = gray80)
    ShimmerText(
        "",
        textStyle,
        loadingViewModifier,
        16.dp,
        4,
    )
    Spacer(modifier = Modifier.height(8.dp))
    ShimmerText(
        "",
        MaterialTheme.typography.bodyMedium.copy(color = gray80),
        loadingViewModifier,
        16.dp,
        4,
    )
}

/**
 * Unlocked AI card with both answer and explanation, relying on the default wait flag of false.
 */
@Preview(showBackground = true)
@Composable
fun AicaAnswerCardViewPreview() {
    MiteVelAppTheme {
        AicaContentView(
            answerSource = AICASourceType.AI,
            answerText = "This is the answer",
            normalizedAnswer = "",
            normalizedExplanation = "",
            explanationSource = AICASourceType.AI,
            explanationText = "This is the explanation",
            hasMessageErrored = false,
            htmlFileAsString = "",
            userInfo = UserInfo(),
            answerCardUnlocked = true,
        )
    }
}

/**
 * Loading state: isWaitingForAnswer is true, so only the shimmer placeholder renders, whatever the
 * other values are.
 */
@Preview(showBackground = true)
@Composable
fun AicaAnswerCardViewProgressPreview() {
    MiteVelAppTheme {
        AicaContentView(
            answerSource = AICASourceType.AI,
            answerText = "",
            normalizedAnswer = "",
            normalizedExplanation = "",
            explanationSource = AICASourceType.AI,
            explanationText = "",
            isWaitingForAnswer = true,
            hasMessageErrored = false,
            htmlFileAsString = "",
            userInfo = UserInfo(),
            answerCardUnlocked = true,
        )
    }
}

/**
 * Content plus the full button row with rewrite included, matching what the card shows after
 * streaming completes.
 */
@Preview(showBackground = true)
@Composable
fun AicaAnswerCardViewWithButtonsPreview() {
    MiteVelAppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            AicaContentView(
                answerSource = AICASourceType.AI,
                answerText = "This is the answer",
                normalizedAnswer = "",
                normalizedExplanation = "",
                explanationSource = AICASourceType.AI,
                explanationText = "This is the explanation",
                hasMessageErrored = false,
                htmlFileAsString = "",
                userInfo = UserInfo(),
                answerCardUnlocked = true,
            )
            AicaAnswerCardButtons(
                isWaitingForAnswer = false,
                hasMessageErrored = false,
                includeRewriteButton = true,
                onRewriteClicked = {},
                onMoreExplanationClicked = {}
            )
        }
    }
}

/**
 * Loading content paired with the two pill-shaped button placeholders.
 */
@Preview(showBackground = true)
@Composable
fun AicaAnswerCardViewWithButtonsProgressPreview() {
    MiteVelAppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            AicaContentView(
                answerSource = AICASourceType.AI,
                answerText = "",
                normalizedAnswer = "",
                normalizedExplanation = "",
                explanationSource = AICASourceType.AI,
                explanationText = "",
                isWaitingForAnswer = true,
                hasMessageErrored = false,
                htmlFileAsString = "",
                userInfo = UserInfo(),
                answerCardUnlocked = true,
            )
            AicaAnswerCardButtons(
                isWaitingForAnswer = true,
                hasMessageErrored = false,
                includeRewriteButton = true,
                onRewriteClicked = {},
                onMoreExplanationClicked = {}
            )
        }
    }
}

/**
 * Renders a single source header with the rewrite icon and fixed sample strings.
 */
@Preview
@Composable
fun Test() {
    AicaAnswerCardMetadata(
        painter = painterResource(R.drawable.ic_rewrite),
        answerLabel = "Test title",
        text = "Gen by AI",
        title = "Hello",
        content = "This is content"
    )
}
