/*
 * Fetches a document's summary text from the document repository, running the lookup inside
 * runOnIOThread so a coroutine can suspend until it finishes.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GenerateDocumentSummaryUseCase @Inject constructor(private val documentRepository: DocumentRepository) {
    suspend operator fun invoke(documentId: Long): Result<String> {
        return runOnIOThread {
            documentRepository.getDocumentSummary(documentId)
        }
    }
}
