/*
 * Clears the temporary course pick whenever course selection is disabled; when it is enabled, the
 * pick is left as it is.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.runtime.MutableState
import com.mitevel.falcon.autocomplete.CourseSuggestion

suspend fun clearTempCourseEffect(
    enabledCourseSelection: MutableState<Boolean>,
    tempSelectedCourse: MutableState<CourseSuggestion?>
) {
    if (!enabledCourseSelection.value) {
        tempSelectedCourse.value = null
    }
}
