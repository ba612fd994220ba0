/*
 * Keeps search screen state between calls, such as result lists, total count, paging offset and
 * source, and clears most of it on reset while signalling observers.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface
import com.mitevel.mitevel.Models.Search.SearchResult
import com.mitevel.mitevel.Models.Search.SemanticMatchQuestion
import javax.inject.Inject

class SearchViewModel @Inject constructor() : ViewModel() {
    var searchResults: MutableList<SearchResult> = mutableListOf()
    var answerCardResults: List<AnswerCardInterface>? = null
    var semanticTopThreeResults: MutableList<SemanticMatchQuestion>? = null
    var numberOfResults: Long = 0
    var searchSource: String? = null
    var offset: Long = 0
    var showMoreTitle: Boolean = false
    /**
     * Carries no data; each emission only tells observers to reset their filter.
     */
    val resetFilter = MutableLiveData<Unit>()

    fun reset() {
        searchResults = mutableListOf()
        answerCardResults = null
        semanticTopThreeResults = null
        numberOfResults = 0
        searchSource = null
        offset = 0
        // postValue delivers later on the main thread, so reset can run on any thread; several
        // posts before delivery arrive as one.
        resetFilter.postValue(Unit)
    }
}
