/*
 * Loads one document's header data from the document repository inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetDocumentHeaderInfoUseCase @Inject constructor(private val documentRepository: DocumentRepository) {
    /**
     * The repository's Result is handed back without mapping, so success and failure cases come
     * straight from getDocumentHeaderData.
     */
    suspend operator fun invoke(documentId: Long): Result<DocumentHeaderInfo> {
        return runOnIOThread {
           documentRepository.getDocumentHeaderData(documentId)
        }
    }
}
