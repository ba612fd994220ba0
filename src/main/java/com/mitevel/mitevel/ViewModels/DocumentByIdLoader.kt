/*
 * Loads one document by id through the view model's use case. On success it marks the preview as
 * retrying and starts loading that document's info; on error it posts the finished state.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DocumentByIdLoader(
    private val viewModel: DocumentPreviewViewModel,
    private val documentId: String,
) {
    suspend fun load() {
        val docResult = viewModel.getDocumentUseCase(
                documentId
        )
        when (docResult) {
            is Result.Success -> {
                (docResult.data as Document?)?.let { document ->
                    viewModel.documentPreviewInfoLiveData.setValue(DocumentRetryState.INSTANCE)
                    // The launch returns at once, so load() ends before loadDocumentInfo runs. A
                    // success with null data posts nothing at all.
                    viewModel.viewModelScope.launch {
                        viewModel.loadDocumentInfo(document)
                    }
                }
            }

            is Result.Error -> {
                viewModel.documentPreviewInfoLiveData.setValue(DocumentFinishedState.INSTANCE)
            }
        }
    }
}
