/*
 * Sets a document's staleness flag through the document repository, synchronously on the caller's
 * thread, with no Result to report failure.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class UpdateDocumentStalenessUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {

    operator fun invoke(documentId: Long, isStaleness: Boolean) {
        documentRepository.updateDocumentStaleness(documentId, isStaleness)
    }
}
