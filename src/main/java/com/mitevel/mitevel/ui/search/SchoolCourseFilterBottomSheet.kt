/*
 * Shows a modal sheet where the user picks a school and then a course to filter search results,
 * keeping both picks as local drafts until Done or Clear commits them to the view model. Tapping a
 * pick row opens one of two further sheets, one listing school suggestions and one listing course
 * suggestions, and a choice there writes back into the draft. The view model supplies the query
 * text, the suggestion lists and the committed picks as flows. It receives query edits, the
 * committed picks and the call to start a search. A course can be picked only while a school is in
 * the draft, and removing the school disables and clears the course draft.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SearchBarField
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray40
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With its default arguments the sheet obtains its own view model, sheet state and scope, which is
 * how the preview below runs it; a caller passes a state to show or hide it.
 */
@Composable
fun SchoolCourseFilterBottomSheet(
    model: SearchViewModel = viewModel(),
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val schoolSuggestions by model.autocompleteService.schoolSuggestions.collectAsState()
    val courseSuggestions by model.autocompleteService.courseSuggestions.collectAsState()
    val selectedSchool by model.selectedSchoolState.collectAsState()
    val selectedCourse by model.selectedSuggestionState.collectAsState()
    val schoolQuery by model.schoolQuery.collectAsState()
    val courseQuery by model.courseQuery.collectAsState()
    // With no remember keys, derivedStateOf still recomputes whenever the collected school
    // suggestions change, because reading the delegated value is tracked. Each suggestion keeps
    // only its id and name.
    val combinedResults = remember {
        derivedStateOf { schoolSuggestions.map { SchoolSuggestionResult(it.id, it.name) } }
    }
    // These drafts are what the rows display and what the two suggestion sheets edit; the view
    // model sees them only when Done is pressed.
    var tempSelectedSchool by remember { mutableStateOf<SchoolSuggestionResult?>(null) }
    var tempSelectedCourse by remember { mutableStateOf<CourseSuggestion?>(null) }
    var enabledCourseSelection by remember { mutableStateOf(false) }
    // Whenever either committed pick changes, including on first composition, both drafts are
    // overwritten with the committed values, and course selection is enabled exactly when a school
    // is committed.
    LaunchedEffect(selectedCourse, selectedSchool) {
        tempSelectedSchool = selectedSchool
        enabledCourseSelection = (tempSelectedSchool != null)
        tempSelectedCourse = selectedCourse
    }
    // Turning course selection off, for example by picking a null school, also drops any drafted
    // course so it cannot outlive its school.
    LaunchedEffect(enabledCourseSelection) {
        if (!enabledCourseSelection) {
            tempSelectedCourse = null
        }
    }
    // Each picker gets its own state so it can be shown and hidden independently of the outer
    // sheet, and it always opens fully expanded.
    val schoolSuggestionsState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val courseSuggestionsState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // On dismissal only fields with no committed value are reset, together with their query text;
    // a field with a committed value keeps its draft. For example, with school A committed and B
    // drafted, dismissing leaves B in the draft. The keys rebuild the lambda so it compares
    // against the current committed picks.
    val dismissRequestBlock = remember(selectedCourse, model, selectedSchool) {
        {
            if (selectedCourse == null) {
                tempSelectedCourse = null
                model.setCourseQuery("")
            }
            if (selectedSchool == null) {
                tempSelectedSchool = null
                model.setSchoolQuery("")
            }
        }
    }

    BottomSheet(
        onDismissRequest = dismissRequestBlock,
        state = state
    ) {
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp,
                top = 0.dp,
                bottom = 16.dp
            )
        ) {
            Text(
                text = stringResource(R.string.school_filter_empty),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = gray80,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Falls back to the hint string while no school is drafted.
            val schoolSelectValue =
                tempSelectedSchool?.name ?: stringResource(R.string.school_filter_empty_hint)
            // The school row is always shown as selectable, and its text turns dark once a school
            // is drafted.
            SelectedItemText(
                text = schoolSelectValue,
                modifier = Modifier.clickable {
                    scope.launch {
                        schoolSuggestionsState.show()
                    }
                },
                selected = true,
                enabled = tempSelectedSchool != null
            )
            Spacer(modifier = Modifier.height(16.dp))
            val courseSelectValue =
                tempSelectedCourse?.deptAndNumber ?: stringResource(R.string.course_filter_empty)
            // Before a school is drafted, the course row gets the lighter border and the tap is
            // ignored.
            SelectedItemText(
                text = courseSelectValue,
                modifier = Modifier.clickable {
                    // The course picker only opens once a school has been chosen
                    if (enabledCourseSelection) {
                        scope.launch {
                            courseSuggestionsState.show()
                        }
                    }
                },
                selected = enabledCourseSelection,
                enabled = tempSelectedCourse != null
            )
            Spacer(modifier = Modifier.height(64.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The view model is cleared and a search started only if some draft exists; the
                // sheet is hidden in every case.
                val clearClickBlock: () -> Unit = {
                    if (tempSelectedSchool != null || tempSelectedCourse != null) {
                        tempSelectedCourse = null
                        tempSelectedSchool = null
                        enabledCourseSelection = false
                        model.clearCourseAndSchoolFilter()
                        model.beginSearch()
                    }
                    scope.launch {
                        state.hide()
                    }
                }
                SecondaryWhiteButton(
                    onClick = clearClickBlock,
                    text = stringResource(R.string.clear),
                    modifier = Modifier
                        .weight(1F)
                        .height(44.dp)
                )
                // A commit and search happen only if a draft differs from its committed value. For
                // example, with school A committed and no course, drafting A and a course commits
                // both and searches, while pressing Done unchanged just hides the sheet.
                val doneClickBlock: () -> Unit = {
                    if (tempSelectedSchool != selectedSchool || tempSelectedCourse != selectedCourse) {
                        model.setSelectedSchool(tempSelectedSchool)
                        model.setSelectedCourse(tempSelectedCourse)
                        model.beginSearch()
                    }
                    scope.launch {
                        state.hide()
                    }
                }
                PrimaryBlueButton(
                    onClick = doneClickBlock,
                    text = stringResource(R.string.done),
                    modifier = Modifier.weight(1F),
                    height = 44
                )
            }
        }
    }

    // Choosing a school stores the draft, sets course availability from whether it is null, and
    // closes this picker. Query edits go to the view model, and the list shown is whatever its
    // school suggestions emit.
    SchoolSuggestionsBottomSheet(
        suggestions = combinedResults.value,
        query = schoolQuery,
        selectedItem = tempSelectedSchool,
        onSelectedItem = {
            tempSelectedSchool = it
            enabledCourseSelection = (it != null)
            scope.launch { schoolSuggestionsState.hide() }
        },
        onQueryChange = { model.setSchoolQuery(it) },
        state = schoolSuggestionsState
    )
    // A course choice only updates the draft; this callback does not close the picker itself.
    SearchFieldWithCourseSuggestions(
        list = courseSuggestions,
        query = courseQuery,
        selectedItem = tempSelectedCourse,
        onSelectedItem = { tempSelectedCourse = it },
        onQueryChange = { model.setCourseQuery(it) },
        state = courseSuggestionsState
    )
}

/**
 * Border is gray40 when selected, otherwise gray30. The text is gray80 when enabled, gray50 when
 * selected but not enabled (such as the school hint), and gray40 when neither (such as the course
 * row before a school exists).
 */
@Composable
private fun SelectedItemText(
    text: String,
    modifier: Modifier,
    selected: Boolean = false,
    enabled: Boolean = false
) {
    val shape = MaterialTheme.shapes.small
    // The caller's modifier comes first, so the click target covers the border and the inner
    // padding, and the padding sits inside the clipped border.
    Text(
        text = text,
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (selected) gray40 else gray30,
                shape = shape
            )
            .clip(shape)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!selected || enabled) {
                if (enabled) gray80 else gray40
            } else gray50
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Course picker: a search field above either the suggestion list or an empty-state message, shown
 * in its own sheet.
 */
@Composable
private fun SearchFieldWithCourseSuggestions(
    list: List<CourseSuggestion>,
    query: String,
    selectedItem: CourseSuggestion?,
    onSelectedItem: (CourseSuggestion?) -> Unit,
    onQueryChange: (String) -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope()
) {
    val focusRequester = remember { FocusRequester() }
    BottomSheet(state = state) {
        // The column fills 95% of the available height, so the list and the empty-state message
        // have room below the field.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.95F)
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                )
        ) {
            SearchBarField(
                value = query,
                onValueChange = onQueryChange,
                onDone = {},
                modifier = Modifier.focusRequester(focusRequester),
                backgroundColor = gray30,
                placeholderText = stringResource(R.string.course_filter_empty)
            )
            // An empty list, whatever the query, replaces the results with the hint icon and
            // message.
            if (list.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // CourseSuggestionItem returns an item-content function. That function is
                    // invoked in place with this item scope, the index, the current composer and a
                    // zero flags value. Each row also receives the whole list, the current draft,
                    // and the sheet state and scope.
                    items(list.size) { index ->
                        CourseSuggestionItem(
                            items = list,
                            onSelectedItem = onSelectedItem,
                            coroutineScope = scope,
                            modalBottomSheetState = state,
                            selectedItem = selectedItem
                        )(this, index, currentComposer, 0)
                    }
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize()
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_course_hint),
                        contentDescription = null,
                        tint = gray50,
                        modifier = Modifier.size(76.dp)
                    )
                    Text(
                        text = stringResource(R.string.course_no_selected),
                        style = MaterialTheme.typography.bodyLarge.copy(color = gray50),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Focus the search field once the sheet content is shown
        LaunchedEffect(key1 = "course_suggestions") {
            // The constant key makes this run once each time the content enters composition, and
            // the focus request is made from a coroutine on the given scope.
            scope.launch {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * The preview renders the filter sheet with all default arguments inside the app theme.
 */
@Preview
@Composable
fun SchoolCourseFilterBottomSheetPreview() {
    MiteVelAppTheme {
        SchoolCourseFilterBottomSheet()
    }
}
