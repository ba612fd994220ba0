package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Document.FetchDocumentUseCase

class SchoolNameLoader(
    private val viewModel: DocumentPreviewViewModel,
) {
    suspend fun load() {
        // Requires currentDocument to be non-null; the !! throws otherwise.
        val result = ApiCalls.safeApiCall(
            FetchDocumentUseCase(
                viewModel.generateDocumentSummaryUseCase,
                viewModel.currentDocument!!.id,
                null,
            )
        )
        if (result is Result.Success) {
            // A null, empty or literal "NA" result means there is no summary, so idle is posted
            // instead of a loaded state.
            if (result.data.equals("NA").not() && result.data.isNullOrEmpty().not()) {
                viewModel.documentSummaryLiveData.setValue(SummaryLoadedState(result.data!!))
            } else {
                viewModel.documentSummaryLiveData.setValue(ActionIdleState.INSTANCE)
            }
        } else {
            viewModel.documentSummaryLiveData.setValue(ActionCompletedState.INSTANCE)
        }
    }
}
