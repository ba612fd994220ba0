/*
 * Copies the committed school and course selections into their temporary copies, enabling course
 * selection only when a school is set.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitevel.falcon.autocomplete.CourseSuggestion
import selection.SelectableItem

suspend fun syncTempSelectionsEffect(
    selectedSchool: State<SelectableItem?>,
    selectedCourse: State<CourseSuggestion?>,
    tempSelectedSchool: MutableState<SelectableItem?>,
    enabledCourseSelection: MutableState<Boolean>,
    tempSelectedCourse: MutableState<CourseSuggestion?>
) {
    tempSelectedSchool.value = selectedSchool.value
    // Must follow the assignment above: it reads the temp school just copied, so a null school
    // disables course selection.
    enabledCourseSelection.value = tempSelectedSchool.value != null
    tempSelectedCourse.value = selectedCourse.value
}
