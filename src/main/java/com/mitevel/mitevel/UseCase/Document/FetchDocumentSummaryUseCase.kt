/*
 * Looks up related documents for a String documentId through the holder's data source, wrapping
 * the call in ApiCalls.safeApiCall.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

class FetchDocumentSummaryUseCase(
    private val holder: DocumentRepositoryHolderQ
) {
    suspend operator fun invoke(documentId: String): Result<*> {
        return ApiCalls.safeApiCall {
            holder.documentRepository.getRelatedDocuments(
                documentId
            )
        }
    }

}
