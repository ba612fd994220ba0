/*
 * Shows one course's content, with a filter row, a loading skeleton, an empty message or a paged
 * result list. The first overload reads the StateFlows of CourseViewModel and its
 * coursePageService as Compose state and passes plain values to the second overload. The second
 * overload holds no state and sends user actions back up through lambdas, which ask the service
 * for content and record tracking events. model.create runs inside remember during composition, so
 * it runs before the LaunchedEffect coroutine starts its first content request.
 */
package com.mitevel.mitevel.ui.course

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.course.CourseViewModel
import com.mitevel.mitevel.ui.Components.LoadingView
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.common.CourseResultView
import com.mitevel.mitevel.ui.common.FiltersView
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.falcon.search.SearchRequest.ContentType

/**
 * Entry point used by navigation: id and courseId pick the course, and source is only passed to
 * the page-seen tracking call.
 */
@Composable
fun CourseScreen(
    model: CourseViewModel = hiltViewModel(),
    id: Long,
    courseId: Long,
    source: String,
    backButtonClickCallback: () -> Unit
) {
    // These three calls are keyed on the ids, so they run on first entry rather than on every
    // composition of this function.
    remember(id, courseId) { model.create(id, courseId) }
    // This coroutine starts after the first composition and restarts only when id or courseId
    // changes. It loads the All content type and then records the page view with source.
    LaunchedEffect(id, courseId) {
        model.coursePageService.getContent(ContentType.All)
        model.trackCoursePageSeen(source)
    }
    val filters = model.coursePageService.availableContentTypes.collectAsState()
    val results = model.results?.collectAsState(initial = mutableListOf())
    val isLoading = model.coursePageService.requestInProgress.collectAsState()
    val currentFilter = model.selectedContentType.collectAsState()
    // A null course name leaves the top bar title blank rather than failing.
    val courseName = model.coursePageService.courseName.collectAsState()

    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = courseName.value ?: "",
                onBackButtonPressed = backButtonClickCallback
            )
        },
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(top = it.calculateTopPadding(), bottom = 20.dp)
            ) {
                // This resolves to the stateless overload by its parameters. A filter tap asks the
                // service for that type before it updates the selected type. A page-end event
                // forwards the page index, and the service decides whether more is needed. Card
                // clicks only record tracking with courseId plus a "question" or "document" label
                // and the item id.
                CourseScreen(
                    filters = filters.value,
                    results = results?.value ?: emptyList(),
                    isLoading = isLoading.value,
                    type = currentFilter.value,
                    onFilterSelected = { selection ->
                        model.coursePageService.getContent(selection)
                        model.setSelectedContentType(selection)
                    },
                    onPageEnd = { page ->
                        model.coursePageService.getMoreContentIfNecessary(page)
                    },
                    onQuestionClick = { question ->
                        model.trackCourseContentClick(
                            courseId,
                            "question",
                            question.questionId
                        )
                    },
                    onDocumentClick = { document ->
                        model.trackCourseContentClick(
                            courseId,
                            "document",
                            document.documentId
                        )
                    },
                )
            }
        }
    )
}

/**
 * Has no state of its own, and its defaulted parameters let it render from plain values alone.
 */
@Composable
fun CourseScreen(
    filters: List<ContentType>,
    results: List<SearchResult>,
    isLoading: Boolean,
    type: ContentType = ContentType.All,
    onFilterSelected: (ContentType) -> Unit = {},
    onPageEnd: (page: Int) -> Unit = { },
    onQuestionClick: (result: QuestionSearchResult) -> Unit = {},
    onDocumentClick: (result: DocumentSearchResult) -> Unit = {},
) {
    // The filter row appears only when the service reports at least one available content type.
    if (filters.isNotEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
        FiltersView(
            filters,
            onFilterSelected,
            type,
            null,
            false
        )
    }

    // The skeleton replaces the list only while nothing has loaded yet. For example, isLoading
    // true with 10 results skips this branch, and CourseResultView shows its load-more state
    // instead.
    if (isLoading && results.isEmpty()) {
        CourseLoadingView()
    } else if (results.isEmpty()) {
        // This branch is reached only when loading has finished with no results.
        EmptyCourseView()
    } else {
        CourseResultView(
            results = results,
            loadMoreIfNecessary = onPageEnd,
            isLoadingMoreItems = isLoading,
            onQuestionCardClicked = onQuestionClick,
            onDocumentCardClicked = onDocumentClick,
        )
    }
}

/**
 * Fills the remaining space and centers a grey icon above the no-results text, spaced 24dp apart.
 */
@Composable
private fun EmptyCourseView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative: it has no content description, and the text below carries the
        // message.
        Icon(
            painter = painterResource(R.drawable.ic_document_magnifying_glass),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = gray50
        )
        Text(
            text = stringResource(id = R.string.no_result_found),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = gray50
            )
        )
    }
}

/**
 * Placeholder layout shaped like the result list, with short header bars and tall card blocks.
 */
@Composable
private fun CourseLoadingView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
    ) {
        // The end padding makes this bar narrower than full width, like a heading; the third bar's
        // 186dp padding makes it shorter still.
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .padding(end = 73.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .padding(end = 186.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
    }
}
