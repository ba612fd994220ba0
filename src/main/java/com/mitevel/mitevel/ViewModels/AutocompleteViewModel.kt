/*
 * Holds the state behind a school, course and subject picker. Each query text lives in its own
 * flow. Lookups run in viewModelScope and refill Compose snapshot lists in place. Picking an item
 * writes both the query text and the selected value, and isInformationValid turns true once all
 * three selections are non-null. Subjects are fetched once at construction, and course lookups
 * read whichever school is selected when they launch.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject
import com.mitevel.mitevel.UseCase.Search.GetCourseSuggestionsUseCase
import com.mitevel.mitevel.UseCase.Search.GetSchoolAutocompleteSuggestionsUseCase
import com.mitevel.mitevel.UseCase.Search.GetSubjectsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AutocompleteViewModel @Inject constructor(
    private val getSchoolAutocompleteSuggestionsUseCase: GetSchoolAutocompleteSuggestionsUseCase,
    private val getCourseSuggestionsUseCase: GetCourseSuggestionsUseCase,
    private val getSubjectsUseCase: GetSubjectsUseCase,
    ) : ViewModel() {

    /**
     * Handle to the latest school lookup, kept so that a newer query can cancel a lookup that is
     * still running.
     */
    private var schoolAutocompleteJob: Job? = null

    private val _selectedSchool = MutableStateFlow<SchoolSuggestionResult?>(null)
    val selectedSchool: StateFlow<SchoolSuggestionResult?>
        get() = _selectedSchool as StateFlow<SchoolSuggestionResult?>

    private val _selectedCourse = MutableStateFlow<CourseSuggestion?>(null)
    val selectedCourse: StateFlow<CourseSuggestion?>
        get() = _selectedCourse as StateFlow<CourseSuggestion?>

    private val _selectedSubject = MutableStateFlow<Subject?>(null)
    val selectedSubject: StateFlow<Subject?>
        get() = _selectedSubject as StateFlow<Subject?>

    // Valid only once a school, a course and a subject have all been selected
    val isInformationValid = combine(selectedSchool, selectedCourse, selectedSubject) { school, course, subject ->
        school != null && course != null && subject != null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)


    private var schoolMutableQuery = MutableStateFlow("")
    val schoolQuery = schoolMutableQuery as StateFlow<String>

    private var courseMutableQuery = MutableStateFlow("")
    val courseQuery = courseMutableQuery as StateFlow<String>

    /**
     * The StateFlow's value is never replaced; only the list inside it is mutated. So the flow
     * keeps its first list, and Compose sees changes through the snapshot list itself.
     */
    private val _schoolSuggestionsSnapShotState =
        MutableStateFlow(mutableStateListOf<SchoolSuggestionResult>())
    val schoolSuggestionsList = _schoolSuggestionsSnapShotState as StateFlow<androidx.compose.runtime.snapshots.SnapshotStateList<SchoolSuggestionResult>>

    private val _courseSuggestions =
        MutableStateFlow(mutableStateListOf<CourseSuggestion>())
    val courseSuggestions = _courseSuggestions as StateFlow<androidx.compose.runtime.snapshots.SnapshotStateList<CourseSuggestion>>

    private val _subjects = MutableStateFlow(mutableStateListOf<Subject>())
    val subjects = _subjects as StateFlow<androidx.compose.runtime.snapshots.SnapshotStateList<Subject>>

    init {
        loadSubjects()
    }

    fun updateSchoolQuery(schoolQuery: String) {
        schoolMutableQuery.value = schoolQuery
    }


    /**
     * Puts the chosen name into the query field before storing the selection. The !! throws if the
     * suggestion has a null name.
     */
    fun updateSelectedItem(schoolSuggestionResult: SchoolSuggestionResult) {
        updateSchoolQuery(schoolSuggestionResult.name!!)
        _selectedSchool.value = schoolSuggestionResult
    }

    fun getAutocompleteSchoolSuggestions(query: String) {
        // Drop the lookup still running for an older query
        if (schoolAutocompleteJob?.isActive == true) {
            schoolAutocompleteJob?.cancel()
            Log.d("AUTOCOMPLETE_RESULT", "Canceling job for query $query")
        }
        // launch uses the default start, so the coroutine is already scheduled here and the
        // start() call after it changes nothing.
        schoolAutocompleteJob = viewModelScope.launch {
            val result =
                getSchoolAutocompleteSuggestionsUseCase(query)
            // On error the previous suggestions stay in the list unchanged.
            when (result) {
                is Result.Error -> {
                    Log.d("AUTOCOMPLETE_RESULT", "Result failed for query $query, ${result.errorMessage}")

                }

                is Result.Success -> {
                    // Clear and addAll act on the same list instance. For example, three old
                    // suggestions and a two-item result leave exactly two items. Null data leaves
                    // the list empty.
                    _schoolSuggestionsSnapShotState.value.clear()
                    _schoolSuggestionsSnapShotState.value.addAll(
                        result.data?.toList() ?: mutableStateListOf()
                    )
                    Log.d("AUTOCOMPLETE_RESULT", "Result success for query $query, ${result.data}")
                }
            }
        }
        schoolAutocompleteJob?.start()
    }

    /**
     * No job is tracked here, so overlapping calls are not cancelled. Whichever finishes last
     * decides the list contents.
     */
    fun getCourseSuggestions(query: String) {
        viewModelScope.launch {
            // The school id is read when the coroutine runs. With no school selected, toString on
            // the null id produces the text "null", and that text is passed on.
            val schoolId = selectedSchool.value?.id.toString()
            val result = getCourseSuggestionsUseCase(query, schoolId)
            if (result is Result.Success) {
                _courseSuggestions.value.clear()
                _courseSuggestions.value.addAll(result.data ?: emptyList())
            } else {
                Log.d("AUTOCOMPLETE_RESULT", "Result failed for query $query")
            }
        }
    }

    fun updateCourseQuery(schoolQuery: String) {
        courseMutableQuery.value = schoolQuery
    }

    fun updateSelectedItem(courseSuggestion: CourseSuggestion) {
        updateCourseQuery(courseSuggestion.name)
        _selectedCourse.value = courseSuggestion
    }

    /**
     * Called from init, and public so it can be called again to reload. A failure only logs and
     * keeps any subjects already loaded.
     */
    fun loadSubjects() {
        viewModelScope.launch {
            val result = getSubjectsUseCase()
            if (result is Result.Success) {
                _subjects.value.clear()
                _subjects.value.addAll(result.data ?: emptyList())
            } else {
                Log.d("AUTOCOMPLETE_RESULT", "Failed to get subjects")
            }
        }
    }

    /**
     * Unlike the school and course selectors, this sets no query text; it only feeds
     * isInformationValid.
     */
    fun updateSelectedSubject(subject: Subject) {
        _selectedSubject.value = subject
    }


}
