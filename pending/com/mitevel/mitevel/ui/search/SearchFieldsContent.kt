/*
 * Lays out the search form as a Compose column: a bold title, a school label and a course label
 * that each open an action when tapped, and a row holding a clear button and a search button. The
 * constructor takes the coroutine scope, the sheet states, the selection and query states and the
 * view model that those click actions need. Each action is built with remember, so it is reused
 * across recompositions and rebuilt only when its keys change. Invoking an instance with a
 * Composer and changed flags runs the content lambda inside the caller's composition.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.CoroutineLaunchAction
import com.mitevel.mitevel.ui.home.HomeActionLambda
import com.mitevel.mitevel.ui.home.HomeLaunchAction
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import app.ui.actions2.CallbackAction
import appkit.AppKitButton
import controls.SecondaryButton
import models.SelectableItem
import app.compose.theme.AppColors
import widgets.StyledLabel

/**
 * Implementing Function2<Composer, Int, Unit> lets an instance be called like a composable body.
 * All of its state comes in through the constructor.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SearchFieldsContent(
    val coroutineScope: CoroutineScope,
    val schoolModalBottomSheetState: SheetState,
    val modalBottomSheetState: SheetState,
    val selectedSchoolState: MutableState<SelectableItem?>,
    val selectedCourseState: MutableState<CourseSuggestion?>,
    val searchButtonState: MutableState<Boolean>,
    val viewModel: SearchViewModel,
    val courseModelBottomSheetState: SheetState,
    val schoolQueryState: MutableState<Any?>,
    val schools: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {

    // Composable body; run below with the caller's composer
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                bottom = 16.dp,
                end = 24.dp
            )
        ) {
            Text(
                text = stringResource(id = R.string.desc_search_tab),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = AppColors.onSurface,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(height = 40.dp))
            // The label falls back to the search_bar_school string until a school is chosen, then
            // shows that school's name.
            val schoolLabel = selectedSchoolState.value?.name
                ?: stringResource(id = R.string.search_bar_school)
            // Keyed on the scope and the school sheet state, so a new action is created only if
            // either object changes. The 10 is passed through as given.
            val openSchoolSheet = remember(coroutineScope, schoolModalBottomSheetState) {
                CoroutineLaunchAction(coroutineScope, schoolModalBottomSheetState, 10)
            }
            // hasSelection turns true only once selectedSchoolState holds a value.
            StyledLabel(
                modifier = Modifier.clickable(onClick = openSchoolSheet),
                text = schoolLabel,
                enabled = true,
                hasSelection = selectedSchoolState.value != null
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // Shows the chosen course's deptAndNumber, or the search_bar_course string while no
            // course is selected.
            val courseLabel = selectedCourseState.value?.deptAndNumber
                ?: stringResource(id = R.string.search_bar_course)
            // The course label's enabled flag follows searchButtonState, read afresh on every
            // recomposition.
            val courseEnabled = searchButtonState.value
            // searchButtonState is handed to the action as a holder, and it is not one of the
            // remember keys.
            val openCourseSheet = remember(coroutineScope, modalBottomSheetState) {
                HomeLaunchAction(coroutineScope, searchButtonState, modalBottomSheetState)
            }
            StyledLabel(
                modifier = Modifier.clickable(onClick = openCourseSheet),
                text = courseLabel,
                enabled = courseEnabled,
                hasSelection = selectedCourseState.value != null
            )
            Spacer(modifier = Modifier.height(height = 64.dp))
            // Both buttons take weight 1f, so they split the row's width equally after the 16dp
            // gap between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val clearLabel = stringResource(id = R.string.clear)
                // Receives the selection states, the button state and the course sheet state. Its
                // keys leave out the MutableState holders, which are fixed constructor properties
                // of this instance. The 4 is passed through as given.
                val clearSelection = remember(viewModel, coroutineScope, courseModelBottomSheetState) {
                    CallbackAction(
                        viewModel,
                        coroutineScope,
                        selectedSchoolState,
                        selectedCourseState,
                        searchButtonState,
                        courseModelBottomSheetState,
                        4
                    )
                }
                // Given a 44dp height to match the search button beside it.
                SecondaryButton(
                    onClick = clearSelection,
                    modifier = Modifier.weight(1f).height(44.dp),
                    text = clearLabel
                )
                val searchLabel = stringResource(id = R.string.search)
                // The key list leaves out selectedSchoolState and selectedCourseState. Those are
                // fixed properties of this instance, so the same holders reach the action on every
                // recomposition.
                val search = remember(
                    schoolQueryState,
                    schools,
                    viewModel,
                    coroutineScope,
                    courseModelBottomSheetState
                ) {
                    HomeActionLambda(
                        schoolQueryState,
                        schools,
                        viewModel,
                        coroutineScope,
                        selectedSchoolState,
                        selectedCourseState,
                        courseModelBottomSheetState
                    )
                }
                AppKitButton(
                    onClick = search,
                    label = searchLabel,
                    modifier = Modifier.weight(1f),
                    height = 44.dp
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

}
