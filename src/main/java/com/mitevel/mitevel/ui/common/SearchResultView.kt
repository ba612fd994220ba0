/*
 * Renders search results as one scrolling list: an optional answer section at the top, a card per
 * result, and a spinner while more items load. SearchResultView owns the list state, watches for
 * the bottom being reached, and asks the caller for more items by passing the last item's index.
 * The caller then feeds back new results and the loading flag. PopulateSearchResult picks a card
 * for each result type; a tap first reports the result to the caller's callback and then opens the
 * matching screen. AnswerCardSection puts the question text above AnswerCardView.
 */
package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.FormUtils.capitalize
import com.mitevel.mitevel.Utils.reachedBottom
import com.mitevel.mitevel.ui.Components.AnswerCardView
import com.mitevel.mitevel.ui.Components.CourseCard
import com.mitevel.mitevel.ui.Components.DocumentCard
import com.mitevel.mitevel.ui.Components.HtmlText
import com.mitevel.mitevel.ui.Components.QACard
import com.mitevel.mitevel.ui.openCourseActivity
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.openQuestionActivity
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.falcon.search.AnswerCard
import com.mitevel.falcon.search.SearchRequest

/**
 * Stateless apart from the scroll position: paging depends on the caller updating results and
 * isLoadingMoreItems after loadMoreIfNecessary is called.
 */
@Composable
fun SearchResultView(
    results: List<SearchResult>,
    loadMoreIfNecessary: (Int) -> Unit,
    isLoadingMoreItems: Boolean,
    answerCard: AnswerCard?,
    aiAnswerOrExplanation: String,
    documentCitations: List<AnswerCard.SourceDocument> = emptyList(),
    query: String,
    answerCardUnlockInProgress: Boolean,
    selectedContentType: SearchRequest.ContentType,
    userInfo: UserInfo,
    loginCallback: () -> Unit,
    premierCallback: () -> Unit,
    unlockCallback: () -> Unit,
    onQuestionCardClicked: (QuestionSearchResult) -> Unit = { },
    onDocumentCardClicked: (DocumentSearchResult) -> Unit = { },
    onCourseCardClicked: (CourseSearchResult) -> Unit = { },
    answerCardViewedCallback: (answerCardGuid: String, question: String?) -> Unit
) {
    val context = LocalContext.current

    // This spacer is emitted before the LazyColumn, in the caller's layout, so the gap stays put
    // and does not scroll with the items.
    Spacer(modifier = Modifier.height(24.dp))

    val listState = rememberLazyListState()
    // derivedStateOf turns every scroll change into a single boolean, so readers recompose, and
    // the effect below restarts, only when the value flips between true and false.
    val reachedBottom: Boolean by remember {
        derivedStateOf { listState.reachedBottom() }
    }

    // load more if necessary
    LaunchedEffect(reachedBottom) {
        // isLoadingMoreItems is read but is not an effect key. If a load is already running when
        // the bottom is reached, no request is made; another one fires only after reachedBottom
        // turns false and then true again.
        if (reachedBottom && !isLoadingMoreItems) {
            // The index counts every lazy item, including the header. For example, a header plus
            // 20 results gives totalItemsCount 21, so 20 is passed. The spinner is never counted
            // here, because this branch runs only when no load is in progress.
            loadMoreIfNecessary(listState.layoutInfo.totalItemsCount - 1)
        }
    }

    // show the answer card if we are on the "All" tab
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
    ) {

        // header to answer card section
        if ((answerCard != null || aiAnswerOrExplanation.isNotEmpty()) && selectedContentType == SearchRequest.ContentType.All) {
            // The whole answer section is a single lazy item, so when it is shown, each result's
            // list index is one higher than its index in results.
            item {
                AnswerCardSection(
                    answerCard, answerCardUnlockInProgress, aiAnswerOrExplanation, documentCitations, query, userInfo,
                    loginCallback, premierCallback, unlockCallback, answerCardViewedCallback
                )
                // add spacer if there are results which follow
                if (results.isNotEmpty()) {
                    // The "more results" label is shown only when cards follow the answer section,
                    // so it never sits alone at the end.
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.more_results),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }

        // Each result takes one item. Subtypes that PopulateSearchResult does not match still take
        // a slot but draw nothing.
        items(results) { result ->
            PopulateSearchResult(
                result,
                onDocumentCardClicked,
                onCourseCardClicked,
                onQuestionCardClicked,
            )
        }

        // The spinner is appended last, so it appears below the loaded cards while the next page
        // is fetched.
        if (isLoadingMoreItems) {
            item {
                // add spinner if API is loading more items
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Both the caller's callback and the navigation run on every tap, in that order, so the callback
 * sees the result before the new screen opens.
 */
@Composable
internal fun PopulateSearchResult(
    result: SearchResult,
    onDocumentCardClicked: (DocumentSearchResult) -> Unit,
    onCourseCardClicked: (CourseSearchResult) -> Unit,
    onQuestionCardClicked: (QuestionSearchResult) -> Unit
) {
    val context = LocalContext.current

    when (result) {
        is DocumentSearchResult -> {
            DocumentCard(
                Modifier.clickable(remember { MutableInteractionSource() }, ripple(true)) {
                    onDocumentCardClicked(result)
                    context.openDocumentActivity(result.documentId)
                },
                result.thumbnailUrl,
                result.title,
                result.hasSolutions,
                result.schoolName,
                result.documentType
            )
        }

        is CourseSearchResult -> {
            CourseCard(
                Modifier.clickable {
                    onCourseCardClicked(result)
                    openCourseActivity(context, result.schoolId, result.courseId, "")
                },
                result.fullCourse,
                result.resourceCount,
                result.schoolName
            )
        }

        is QuestionSearchResult -> {
            QACard(
                Modifier.clickable {
                    onQuestionCardClicked(result)
                    context.openQuestionActivity(result.questionId)
                },
                result.question,
                result.answer
            )
        }

        else -> {}
    }
}

/**
 * card can be null when only the AI text is present; in that case the search query stands in for
 * the question.
 */
@Composable
private fun AnswerCardSection(
    card: AnswerCard?,
    answerCardUnlockInProgress: Boolean,
    aiAnswerOrExplanation: String,
    documentCitations: List<AnswerCard.SourceDocument> = emptyList(),
    query: String,
    userInfo: UserInfo,
    loginCallback: () -> Unit,
    premierCallback: () -> Unit,
    unlockCallback: () -> Unit,
    answerCardViewedCallback: (answerCardGuid: String, question: String?) -> Unit
) {
    Column {

        // question header, then the card's question or the search query
        Text(
            text = stringResource(id = R.string.question).capitalize(),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(Modifier.height(16.dp))
        // Falls back to the raw query when there is no card or the card has no question, so the
        // header always shows some question text.
        HtmlText(
            card?.question ?: query,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray80))
        Spacer(Modifier.height(24.dp))
        // The nullable card and the AI text are passed through unchanged, so AnswerCardView must
        // handle each combination itself.
        AnswerCardView(card, userInfo, aiAnswerOrExplanation, documentCitations, answerCardUnlockInProgress, loginCallback, premierCallback, unlockCallback, answerCardViewedCallback)
    }
}
