package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document
import app.question.model.DocumentHeaderModel
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

internal suspend fun DocumentPreviewViewModel.loadDocumentInfo(document: Document) {

        // The two fetches run one after the other. The header result is used only when the preview
        // fetch succeeds.
        val p1Result = ApiCalls.safeApiCall { getDocumentPreviewInfoUseCase.fetch(document.id) }

        val p2Result = ApiCalls.safeApiCall { getDocumentHeaderInfoUseCase.fetch(document.id) }

        when (p1Result) {
            is Result.Success<*> -> (p1Result.data as DocumentPreviewInfoObject?)?.let { info ->
                currentDocument = document
                currentPreviewInfo = info

                info.label = document.title

                // If the header call fails, enabled and index keep the values from the preview
                // info.
                if (p2Result is Result.Success<*>) {
                    val head = p2Result.data as DocumentHeaderModel?
                    info.enabled = head?.enabled
                    info.index = head?.index
                }

                showPreview(document, info)
            }

            is Result.Error -> previewEvents.value =
                DocumentFinishedState.INSTANCE
        }
}
