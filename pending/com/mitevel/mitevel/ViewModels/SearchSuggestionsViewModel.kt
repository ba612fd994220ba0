/*
 * Keeps school autocomplete results as Compose snapshot lists behind read-only StateFlows, with
 * nullable suggestion flows and a derived flag. The init block starts one long-lived collector of
 * the query use case's result flow. Each searchSchools call starts the search and a second
 * collector, tied to a job that the next call cancels. Both collectors write to schoolListState,
 * so whichever emits last decides the list the UI sees.
 */
package com.mitevel.mitevel.ViewModels

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.UseCase.Search.QuerySearchContext
import com.mitevel.mitevel.UseCase.Search.SchoolSearchContext
import com.mitevel.mitevel.UseCase.Search.RecentSearchContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

class SearchSuggestionsViewModel(
    private val getSchoolAutocompleteSuggestionsUseCase: QuerySearchContext,
    private val getCourseSuggestionsUseCase: SchoolSearchContext,
    private val getSubjectsUseCase: RecentSearchContext
) : ViewModel() {

    val schoolSuggestionsState = MutableStateFlow<SchoolSuggestionResult?>(null)

    val courseSuggestionsState = MutableStateFlow<List<TaxonomyCourseModel>?>(null)

    private val subjectsState = MutableStateFlow<List<TaxonomySubjectModel>?>(null)

    fun getSchoolSuggestions(): StateFlow<SchoolSuggestionResult?> = schoolSuggestionsState

    /**
     * True exactly when school suggestions are non-null; course and subject values only trigger
     * recomputation. Started eagerly in viewModelScope, it reads false until the first combined
     * emission.
     */
    val combinedState = combine(getSchoolSuggestions() as Flow<SchoolSuggestionResult?>,
        courseSuggestionsState, subjectsState) { schoolSuggestions, courseSuggestions, subjects ->
        schoolSuggestions != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val queryState = MutableStateFlow("")
    val query: StateFlow<String> = queryState

    val courseQueryState = MutableStateFlow("")
    val courseQuery: StateFlow<String> = courseQueryState

    private val subjectQueryState = MutableStateFlow(SnapshotStateList<TaxonomySubjectModel>())
    val subjectQuery: StateFlow<SnapshotStateList<TaxonomySubjectModel>> = subjectQueryState

    private val schoolListState = MutableStateFlow(SnapshotStateList<TaxonomySchoolModel>())
    val schoolList: StateFlow<SnapshotStateList<TaxonomySchoolModel>> = schoolListState

    private val courseListState = MutableStateFlow(SnapshotStateList<TaxonomyCourseModel>())
    val courseList: StateFlow<SnapshotStateList<TaxonomyCourseModel>> = courseListState

    init {
        // A null result or null obj skips the assignment, so the previous list stays. A result
        // with obj builds a fresh list, so observers get a new instance rather than a mutation.
        viewModelScope.launch(){
           getSchoolAutocompleteSuggestionsUseCase.schoolAutoCompleteSearchList.collectLatest { schoolResult ->
              val tmp = SnapshotStateList<TaxonomySchoolModel>()
              schoolResult?.obj?.let {
                  schoolResult.obj.forEach {
                      tmp.add(it)
                  }

                  schoolListState.value = tmp
              }
           }
        }
    }

    lateinit var schoolAutocompleteJob: Job

    fun searchSchools(query: String) {

        // On the first call the lateinit job is unset and reading it would throw, so the
        // isInitialized guard comes first. An older active search is cancelled, so only one
        // query's collector keeps writing results.
        if (this::schoolAutocompleteJob.isInitialized && schoolAutocompleteJob.isActive) {
            schoolAutocompleteJob.cancel()
        }

        // LAZY start lets this assignment finish before the body runs, so the body can read
        // schoolAutocompleteJob without touching an unset lateinit.
        schoolAutocompleteJob = viewModelScope.launch(start = CoroutineStart.LAZY) {

            if (!schoolAutocompleteJob.isCancelled) {
                getSchoolAutocompleteSuggestionsUseCase.schoolAutoCompleteSearch(query)

                getSchoolAutocompleteSuggestionsUseCase.schoolAutoCompleteSearchList.collectLatest { schoolResult ->
                    schoolListState.value = SnapshotStateList<TaxonomySchoolModel>().apply {
                        // Unlike the init collector, a null result here replaces the list with an
                        // empty one.
                        addAll(schoolResult?.obj ?: listOf())
                    }
                }
            }
        }
        // Without this call the lazily started job would never run.
        schoolAutocompleteJob.start()
    }
}
