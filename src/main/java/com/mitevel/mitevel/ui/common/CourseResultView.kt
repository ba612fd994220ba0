/*
 * Renders a mixed list of search results as a scrolling column of cards and asks the caller for
 * more when the user scrolls to the end. Each result is drawn by a card chosen from its runtime
 * type. A tap first calls the caller's callback for that type and then opens the matching screen
 * through the current context. The caller owns paging: it supplies the results, the loading flag
 * and loadMoreIfNecessary, which gets the last item index. While loading, a spinner row is
 * appended as the final list item.
 */
package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Utils.reachedBottom
import com.mitevel.mitevel.ui.Components.CourseCard
import com.mitevel.mitevel.ui.Components.DocumentCard
import com.mitevel.mitevel.ui.Components.QACard
import com.mitevel.mitevel.ui.openCourseActivity
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.openQuestionActivity

/**
 * The three click callbacks default to no-ops, so navigation still happens when a caller passes
 * none.
 */
@Composable
fun CourseResultView(
    results: List<SearchResult>,
    loadMoreIfNecessary: (Int) -> Unit,
    isLoadingMoreItems: Boolean,
    onQuestionCardClicked: (QuestionSearchResult) -> Unit = {},
    onDocumentCardClicked: (DocumentSearchResult) -> Unit = {},
    onCourseCardClicked: (CourseSearchResult) -> Unit = {},
) {
    // The spacer is emitted as a sibling before the list, so where it lands depends on the
    // caller's layout.
    Spacer(modifier = Modifier.height(24.dp))

    val listState = rememberLazyListState()

    // derivedStateOf makes reachedBottomState change only when the Boolean result flips, not on
    // every scroll frame.
    val reachedBottomState by remember {
        derivedStateOf { listState.reachedBottom() }
    }

    // Request more items once the list is scrolled to the bottom
    LaunchedEffect(reachedBottomState) {
        // The effect is keyed only on reachedBottomState, so a request fires once each time the
        // bottom is newly reached. If loading is already in progress at that moment, nothing is
        // requested, and no request follows when loading ends unless the flag flips again.
        if (reachedBottomState && !isLoadingMoreItems) {
            // The spinner item is absent here because loading is false, so the count equals
            // results.size. With 20 results this passes index 19; with an empty list it passes -1.
            loadMoreIfNecessary(listState.layoutInfo.totalItemsCount - 1)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        state = listState
    ) {
        // Each result renders through the type dispatch below; a subtype outside the three handled
        // ones emits nothing.
        items(results) { result ->
            result.PopulateCourseResult(
                onDocumentCardClicked,
                onCourseCardClicked,
                onQuestionCardClicked
            )
        }

        // Added after the results so the spinner is always the last row.
        if (isLoadingMoreItems) {
            item {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    LoadingSpinner()
                }
            }
        }
    }
}

@Composable
private fun SearchResult.PopulateCourseResult(
    onDocumentCardClicked: (DocumentSearchResult) -> Unit,
    onCourseCardClicked: (CourseSearchResult) -> Unit,
    onQuestionCardClicked: (QuestionSearchResult) -> Unit
) {
    // Read once here so the click lambdas below can start activities after composition.
    val context = LocalContext.current
    // The branch is picked from the result's runtime type.
    when (this) {
        is DocumentSearchResult -> {
            DocumentCard(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true)
                ) {
                    // The caller's callback runs before navigation starts.
                    onDocumentCardClicked(this@PopulateCourseResult)
                    context.openDocumentActivity(
                        documentId = this@PopulateCourseResult.documentId
                    )
                },
                thumbnailUrl = this@PopulateCourseResult.thumbnailUrl,
                documentTitle = this@PopulateCourseResult.title,
                solutionsAvailable = this@PopulateCourseResult.hasSolutions,
                schoolName = this@PopulateCourseResult.schoolName,
                type = this@PopulateCourseResult.documentType
            )
        }

        is CourseSearchResult -> {
            CourseCard(
                modifier = Modifier.clickable {
                    onCourseCardClicked(this@PopulateCourseResult)
                    // Course navigation takes the context as an argument, unlike the document and
                    // question calls, which are extensions on it.
                    openCourseActivity(
                        context,
                        schoolId = this@PopulateCourseResult.schoolId,
                        courseId = this@PopulateCourseResult.courseId,
                        source = ""
                   )
                },
                courseName = this@PopulateCourseResult.fullCourse,
                documentCount = this@PopulateCourseResult.resourceCount,
                schoolName = this@PopulateCourseResult.schoolName
            )
        }

        is QuestionSearchResult -> {
            // Question cards show the question and answer text straight from the result, with only
            // the question id used for navigation.
            QACard(
                modifier = Modifier.clickable {
                    onQuestionCardClicked(this@PopulateCourseResult)
                    context.openQuestionActivity(this@PopulateCourseResult.questionId)
                },
                question = this@PopulateCourseResult.question,
                answer = this@PopulateCourseResult.answer
            )
        }
    }
}
