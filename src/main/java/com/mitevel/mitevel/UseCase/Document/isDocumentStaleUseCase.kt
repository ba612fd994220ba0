/*
 * Forwards the staleness check for one document id straight to the injected DocumentRepository,
 * adding nothing.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class isDocumentStaleUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {

    operator fun invoke(documentId: Long): Boolean = documentRepository.isDocumentStale(documentId)
}
