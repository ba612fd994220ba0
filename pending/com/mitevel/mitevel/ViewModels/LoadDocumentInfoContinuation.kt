package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult
import app.question.model.Document
import app.question.model.DocumentHeaderModel
import app.question.model.DocumentPreviewInfoObject

internal suspend fun DocumentPreviewViewModel.loadDocumentInfo(document: Document) {

        // The two fetches run one after the other. The header result is used only when the preview
        // fetch succeeds.
        val p1Result = ApiCalls.safeApiCall { getDocumentPreviewInfoUseCase.fetch(document.id) }

        val p2Result = ApiCalls.safeApiCall { getDocumentHeaderInfoUseCase.fetch(document.id) }

        when (p1Result) {
            is SuccessResult<*> -> (p1Result.data as DocumentPreviewInfoObject?)?.let { info ->
                currentDocument = document
                currentPreviewInfo = info

                info.label = document.title

                // If the header call fails, enabled and index keep the values from the preview
                // info.
                if (p2Result is SuccessResult<*>) {
                    val head = p2Result.data as DocumentHeaderModel?
                    info.enabled = head?.enabled
                    info.index = head?.index
                }

                showPreview(document, info)
            }

            is ErrorResult -> previewEvents.value =
                DocumentFinishedState.INSTANCE
        }
}
