/*
 * Fetches preview and header info for a document and merges the header's solution fields into the
 * preview info. It then records both as current and hands them to showPreview; a failed preview
 * request emits the finished state.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

internal suspend fun DocumentPreviewViewModel.loadDocumentInfo(document: Document) {

        // The two requests run one after another, and the header is fetched even when the preview
        // fails.
        val previewResult = getDocumentPreviewInfoUseCase(document.id)

        val headerResult = getDocumentHeaderInfoUseCase(document.id)

        // A success carrying null data skips the let, leaving the state and the current fields
        // unchanged.
        when (previewResult) {
            is Result.Success<*> -> (previewResult.data as DocumentPreviewInfoObject?)?.let { info ->
                currentDocument = document
                currentPreviewInfo = info

                info.documentTitle = document.title

                // If the header call fails, hasSolutions and answerCount keep the values from the preview
                // info.
                if (headerResult is Result.Success<*>) {
                    val head = headerResult.data as DocumentHeaderInfo?
                    info.hasSolutions = head?.hasSolutions
                    // A successful header with null data sets both fields to null.
                    info.answerCount = head?.answerCount
                }

                showPreview(document, info)
            }

            is Result.Error -> documentPreviewInfoLiveData.value =
                DocumentFinishedState.INSTANCE
        }
}
