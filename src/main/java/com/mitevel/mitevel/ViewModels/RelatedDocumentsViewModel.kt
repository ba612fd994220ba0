/*
 * Exposes related-document search state as LiveData and runs fetches in the view model's scope, so
 * they are cancelled when the view model is cleared.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.Document.GetRelatedDocumentsUseCase
import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants
import kotlinx.coroutines.launch

class RelatedDocumentsViewModel(val getRelatedDocumentsUseCase: GetRelatedDocumentsUseCase) : ViewModel() {
    /**
     * Receives the idle, loaded or error state posted by fetchRelatedDocuments.
     */
    val relatedDocuments = MutableLiveData<SearchState>()

    /** Fetches the documents related to this one into relatedDocuments. */
    fun loadRelatedDocuments(documentId: String) {
        viewModelScope.launch { fetchRelatedDocuments(documentId) }
    }

    fun trackRelatedDocumentTapped() {
        // The non-null assertion throws if the application's analytics manager has not been set.
        MyApplication.analyticsManager!!.logSimpleEvent(AnalyticsConstants.EVENT_RELATED_DOCUMENT_TAPPED)
    }
}
