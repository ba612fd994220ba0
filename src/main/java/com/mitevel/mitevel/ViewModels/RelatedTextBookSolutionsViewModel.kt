/*
 * Drives the related-textbooks tab. getRelatedTextbooks sets a loading state at once, then calls
 * the use case in viewModelScope and publishes a loaded or empty state through a single LiveData.
 * Textbook taps are reported separately to the analytics tracker.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.mitevel.mitevel.UseCase.QA.GetRelatedTextbooksUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class RelatedTextBookSolutionsViewModel @Inject constructor(
    private val getRelatedTextbooksUseCase: GetRelatedTextbooksUseCase
) : ViewModel() {

    //region Livedoc RelatedTextbookTab

    private val relatedTextbooksTabStateMutableLiveData = MutableLiveData<RelatedTextbooksTabViewState>()
    /**
     * Read-only view of the state, so that only this ViewModel can change it.
     */
    val relatedTextbooksTabStateLiveData: LiveData<RelatedTextbooksTabViewState> = relatedTextbooksTabStateMutableLiveData

    fun getRelatedTextbooks(
        id: String,
        type: String
    ) {
        // The state is set synchronously, which must happen on the main thread, so observers see
        // LoadingState before the coroutine runs.
        relatedTextbooksTabStateMutableLiveData.value =
            RelatedTextbooksTabViewState.LoadingState

        viewModelScope.launch {

            when (val response = getRelatedTextbooksUseCase.invoke(id, type)) {
                is Result.Success -> {
                    // A null list and an empty list both lead to EmptyState. For example, a
                    // Success holding [] shows the empty tab, while one holding two books yields
                    // LoadedState with both.
                    response.data?.takeIf { it.isNotEmpty() }?.let { books ->
                        relatedTextbooksTabStateMutableLiveData.value =
                            RelatedTextbooksTabViewState.LoadedState(books)
                    } ?: run {
                        relatedTextbooksTabStateMutableLiveData.value =
                            RelatedTextbooksTabViewState.EmptyState
                    }
                }
                is Result.Error -> {
                    // Errors are shown as an empty tab.
                    relatedTextbooksTabStateMutableLiveData.value =
                        RelatedTextbooksTabViewState.EmptyState
                }
            }
        }
    }

    fun trackTextbookTapped() {
        // Sends a fixed event name without properties, so which textbook was tapped is not
        // recorded.
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties(
            "New Document Preview - Related Textbook Tapped"
        )
    }

    /**
     * The states the tab can show; LoadedState carries the non-empty list.
     */
    sealed class RelatedTextbooksTabViewState {
        object LoadingState : RelatedTextbooksTabViewState()
        object ErrorState : RelatedTextbooksTabViewState()
        object EmptyState:  RelatedTextbooksTabViewState()
        data class LoadedState(val relatedTextbooks: List<RelatedTextbookObject>): RelatedTextbooksTabViewState()
    }

    //endregion Livedoc RelatedTextbookTab
}
