/*
 * Loads related documents for an id and posts the outcome to LiveData: idle when there are none,
 * loaded when there are some, and error on failure.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun RelatedDocumentsViewModel.fetchRelatedDocuments(documentId: String) =
    when(val result = getRelatedDocumentsUseCase(documentId)) {
        is Result.Success -> if(result.data.isNullOrEmpty()) relatedDocuments.postValue(SearchIdleState.INSTANCE) else relatedDocuments.postValue(
            LoadedRelatedDocumentsState(result.data))
        is Result.Error -> relatedDocuments.postValue(RelatedDocumentsErrorState)
    }
