/*
 * Loads saved questions and saved documents through two injected use cases and publishes each
 * list, wrapped in LiveDataEvent, alongside an integer loading-state LiveData. Each fetch method
 * sets its state to in progress on the calling thread, then launches a coroutine in viewModelScope
 * that posts either the list with a complete state or an error state. The question and document
 * flows touch separate fields, so they can run and be reset independently.
 */
package com.mitevel.mitevel.ViewModels.Library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion
import com.mitevel.mitevel.UseCase.GetDashboardDocumentsUseCase
import com.mitevel.mitevel.UseCase.GetDashboardQuestionsUseCase
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class LibraryViewModel @Inject constructor(
    private var getDashboardQuestionsUseCase: GetDashboardQuestionsUseCase,
    private var getDashboardDocumentsUseCase: GetDashboardDocumentsUseCase,
) : ViewModel() {

    /**
     * These four codes are the only values ever written to the two loading-state LiveData fields.
     */
    var LOADING_NOT_STARTED = 0
        private set
    val LOADING_IN_PROGRESS = 1
    val LOADING_COMPLETE = 2
    val LOADING_ERROR = 3

    var myQuestionsLiveData: MutableLiveData<LiveDataEvent<List<SavedQuestion>>> = MutableLiveData()
    var myDocumentsLiveData: MutableLiveData<LiveDataEvent<List<SavedDocument>>> = MutableLiveData()

    var questionResultsLoadingStateLiveData: MutableLiveData<Int> = MutableLiveData()
    var documentResultsLoadingStateLiveData: MutableLiveData<Int> = MutableLiveData()

    fun getDashboardQuestions(
        types: List<String>,
        limit: Int,
        offset: Int
    ) {
        // Uses setValue, so observers see in-progress before the coroutine starts, and the caller
        // must be on the main thread.
        questionResultsLoadingStateLiveData.value = LOADING_IN_PROGRESS
        viewModelScope.launch {
            when (val result = getDashboardQuestionsUseCase.invoke(types, limit, offset)) {
                is Result.Success -> {
                    // The non-null assertion throws if a Success carries null data.
                    myQuestionsLiveData.postValue(LiveDataEvent(result.data!!))
                    questionResultsLoadingStateLiveData.postValue(LOADING_COMPLETE)
                }
                is Result.Error -> {
                    // A 403 is treated as an empty result rather than an error
                    if (result.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        // A forbidden response is posted as an empty list with a complete state,
                        // so observers cannot tell it apart from a library that is truly empty.
                        val list = ArrayList<SavedQuestion>()
                        myQuestionsLiveData.postValue(LiveDataEvent(list))
                        questionResultsLoadingStateLiveData.postValue(LOADING_COMPLETE)
                    } else {
                        // Only the state changes here, so any list posted by an earlier call stays
                        // in myQuestionsLiveData.
                        questionResultsLoadingStateLiveData.postValue(LOADING_ERROR)
                    }
                }
                else -> questionResultsLoadingStateLiveData.postValue(LOADING_ERROR)
            }
        }
    }

    /**
     * Same flow as getDashboardQuestions, with the same forbidden-as-empty rule, but for documents
     * and their own state field.
     */
    fun getDashboardDocuments(
        types: List<String>,
        limit: Int,
        offset: Int
    ) {
        documentResultsLoadingStateLiveData.value = LOADING_IN_PROGRESS
        viewModelScope.launch {
            when (val result = getDashboardDocumentsUseCase.invoke(types, limit, offset)) {
                is Result.Success -> {
                    myDocumentsLiveData.postValue(LiveDataEvent(result.data!!))
                    documentResultsLoadingStateLiveData.postValue(LOADING_COMPLETE)
                }
                is Result.Error -> {
                    // A 403 is treated as an empty result rather than an error
                    if (result.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        val list = ArrayList<SavedDocument>()
                        myDocumentsLiveData.postValue(LiveDataEvent(list))
                        documentResultsLoadingStateLiveData.postValue(LOADING_COMPLETE)
                    } else {
                        documentResultsLoadingStateLiveData.postValue(LOADING_ERROR)
                    }
                }
                else -> documentResultsLoadingStateLiveData.postValue(LOADING_ERROR)
            }
        }
    }

    /**
     * Resets on the main thread, but a fetch still running can later post a new state over this
     * one.
     */
    fun resetQuestionResultsLoadingStateLiveData() {
        questionResultsLoadingStateLiveData.value = LOADING_NOT_STARTED
    }

    fun resetDocumentResultsLoadingStateLiveData() {
        documentResultsLoadingStateLiveData.value = LOADING_NOT_STARTED
    }
}
