/*
 * Loads the preview information for one document from the document repository, with the call
 * wrapped in runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetDocumentPreviewInfoUseCase @Inject constructor(private val documentRepository: DocumentRepository) {
    /**
     * Suspends until the wrapped call finishes; any success or failure is carried by the returned
     * Result rather than handled here.
     */
    suspend operator fun invoke(documentId: Long): Result<DocumentPreviewInfoObject> {
        return runOnIOThread {
           documentRepository.getDocumentPreviewInfo(documentId)
        }
    }
}
