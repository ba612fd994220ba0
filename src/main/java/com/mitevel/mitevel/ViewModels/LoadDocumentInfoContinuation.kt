package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

internal suspend fun DocumentPreviewViewModel.loadDocumentInfo(document: Document) {

        // The two fetches run one after the other. The header result is used only when the preview
        // fetch succeeds.
        val p1Result = getDocumentPreviewInfoUseCase(document.id)

        val p2Result = getDocumentHeaderInfoUseCase(document.id)

        when (p1Result) {
            is Result.Success<*> -> (p1Result.data as DocumentPreviewInfoObject?)?.let { info ->
                currentDocument = document
                currentPreviewInfo = info

                info.documentTitle = document.title

                // If the header call fails, hasSolutions and answerCount keep the values from the preview
                // info.
                if (p2Result is Result.Success<*>) {
                    val head = p2Result.data as DocumentHeaderInfo?
                    info.hasSolutions = head?.hasSolutions
                    info.answerCount = head?.answerCount
                }

                showPreview(document, info)
            }

            is Result.Error -> documentPreviewInfoLiveData.value =
                DocumentFinishedState.INSTANCE
        }
}
