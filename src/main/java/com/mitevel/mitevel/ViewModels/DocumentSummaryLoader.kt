/*
 * Asks the summary use case for a summary of the view model's current document. It then posts a
 * loaded, idle or completed state to the summary LiveData.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Document.FetchDocumentUseCase

class DocumentSummaryLoader(
    private val viewModel: DocumentPreviewViewModel,
) {
    suspend fun load() {
        // currentDocument must be set before load(), or the !! throws.
        val result =
            FetchDocumentUseCase(
                viewModel.generateDocumentSummaryUseCase
            )(
                viewModel.currentDocument!!.id
            )
        if (result is Result.Success<*>) {
            val data = result.data as String?
            if (data.equals("NA").not() && data.isNullOrEmpty().not()) {
                viewModel.documentSummaryLiveData.setValue(SummaryLoadedState(data!!))
            } else {
                viewModel.documentSummaryLiveData.setValue(ActionIdleState.INSTANCE)
            }
        } else {
            // Any non-success result posts ActionCompletedState, not an error state.
            viewModel.documentSummaryLiveData.setValue(ActionCompletedState.INSTANCE)
        }
    }
}
