package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.Document.GetRelatedDocumentsUseCase

class RelatedDocumentsViewModel(val getRelatedDocumentsUseCase: GetRelatedDocumentsUseCase) : ViewModel() {
    /**
     * Written only with postValue by fetchRelatedDocuments, so observers receive updates on the
     * main thread.
     */
    val relatedDocuments = MutableLiveData<SearchState>()
}
