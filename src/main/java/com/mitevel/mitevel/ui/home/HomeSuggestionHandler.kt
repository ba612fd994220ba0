/*
 * Acts as the selection callback for autocomplete pickers. It forwards the picked item to
 * AutocompleteViewModel and then closes the sheet. The kind fixed at construction chooses both the
 * update method and the hide effect that runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject
import com.mitevel.mitevel.ui.search.hideSchoolSheetEffect

/**
 * Handles a picked subject (kind 0), school (kind 1) or course (any other kind).
 */
class HomeSuggestionHandler(
    private val scope: CoroutineScope,
    private val searchViewModel: AutocompleteViewModel,
    private val courseModalBottomSheetState: SheetState,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind decides the cast: 0 needs a Subject, 1 a SchoolSuggestionResult, and any other kind a
     * CourseSuggestion. Any other type throws ClassCastException.
     */
    override fun invoke(suggestion: Any?) {
        when (kind) {
            0 -> {
                // A null suggestion fails this non-null cast, while kind 1 and the other kinds
                // accept null.
                val subject = suggestion as Subject
                searchViewModel.updateSelectedSubject(subject)
                // launch returns at once, so invoke returns before the sheet has finished hiding.
                scope.launch {
                    HideCourseBottomSheetEffect(courseModalBottomSheetState)
                }
            }

            1 -> {
                (suggestion as SchoolSuggestionResult?)?.let {
                    searchViewModel.updateSelectedItem(it)
                }
                scope.launch {
                    // Schools close through hideSchoolSheetEffect from the search package, acting
                    // on the same courseModalBottomSheetState.
                    hideSchoolSheetEffect(courseModalBottomSheetState)
                }
            }

            else -> {
                (suggestion as CourseSuggestion?)?.let {
                    searchViewModel.updateSelectedItem(it)
                }
                scope.launch {
                    HideCourseBottomSheetEffect(courseModalBottomSheetState)
                }
            }
        }
    }
}
