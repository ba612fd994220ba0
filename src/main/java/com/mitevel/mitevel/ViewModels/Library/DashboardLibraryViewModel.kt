/*
 * Loads library documents and saved questions for a dashboard, each into its own pair of LiveData:
 * one for the items and one for the status. A fetch first posts the loading status. It then builds
 * the call from its use case, passing 8 along with the types and offset, and runs it through
 * ApiCalls.safeApiCall inside viewModelScope. The two fetches share no state.
 */
package com.mitevel.mitevel.ViewModels.Library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion
import com.mitevel.mitevel.UseCase.LibraryQueries
import com.mitevel.mitevel.UseCase.LibraryUseCases
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent
import java.net.HttpURLConnection

class DashboardLibraryViewModel(val getDashboardQuestionsUseCase: LibraryQueries,
                                val getDashboardDocumentsUseCase: LibraryUseCases): ViewModel() {

    /*Status*/
    val loadingStatus     = 1
    val successStatus     = 2
    val errorStatus       = 3

    val questionsLiveData = MutableLiveData<LiveDataEvent<List<SavedQuestion?>>>()
    val documentsLiveData = MutableLiveData<LiveDataEvent<List<SavedDocument?>>>()

    val questionsStatusLiveData = MutableLiveData<Int>()
    val documentsStatusLiveData = MutableLiveData<Int>()

    fun fetchDashboardDocuments(offset: Int,types: ArrayList<String>) {
        // postValue works from any calling thread; the later writes with .value run in
        // viewModelScope on the main thread.
        documentsStatusLiveData.postValue(loadingStatus)
        viewModelScope.launch {
            val useCase = getDashboardDocumentsUseCase.fetchLibraryPage(types,8, offset)
            val response = ApiCalls.safeApiCall(useCase)

            if (response is Result.Success) {
                val items = response.data
                documentsLiveData.value  = LiveDataEvent(items!!)
                documentsStatusLiveData.value = successStatus
            } else if (response is Result.Error && response.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                documentsLiveData.value  = LiveDataEvent(arrayListOf())
                documentsStatusLiveData.value = successStatus
            } else {
                documentsStatusLiveData.value  = errorStatus
            }
        }
    }

    /**
     * Mirrors fetchDashboardDocuments, using fetchLibraryItems and writing to the questions
     * LiveData pair.
     */
    fun fetchDashboardQuestions(offset: Int,types: ArrayList<String>) {
        questionsStatusLiveData.postValue(loadingStatus)
        viewModelScope.launch {
            val useCase = getDashboardQuestionsUseCase.fetchLibraryItems(types,8, offset)
            val response = ApiCalls.safeApiCall(useCase)

            if (response is Result.Success) {
                val items = response.data
                questionsLiveData.value        = LiveDataEvent(items!!)
                questionsStatusLiveData.value  = successStatus
            } else if (response is Result.Error && response.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                questionsLiveData.value        = LiveDataEvent(arrayListOf())
                questionsStatusLiveData.value  = successStatus
            } else {
                questionsStatusLiveData.value  = errorStatus
            }
        }
    }
}
