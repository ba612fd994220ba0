/*
 * Fetches and caches the document. On success it shows the unlocked state when preview info is
 * known, logs the unlock and reruns loadPreview; on error it emits the cancelled state.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document

internal suspend fun DocumentPreviewViewModel.unlockDocumentSuspend(document: Document) {

        when (unlockDocumentUseCase.fetchAndCacheDocument(document.id)) {
            is Result.Success<*> -> {

                currentPreviewInfo?.let {
                    documentPreviewInfoLiveData.value = DocumentUnlockedState(document, it)
                }

                // A null currentDocument is logged as the text "null".
                val params = mutableMapOf<String, String>(
                    "Document ID" to currentDocument?.id.toString()
                )
                MyApplication.analyticsManager!!.logEvent("Document Unlocked", params)
                // loadPreview opens the PDF if it is on disk and info is set, and otherwise
                // downloads it.
                loadPreview(document, currentPreviewInfo)
            }
            is Result.Error -> documentPreviewInfoLiveData.value = DocumentCancelledState.INSTANCE
        }
}
