/*
 * Sends the preview-info request for a document through ApiCalls.safeApiCall, so the caller gets a
 * Result rather than the raw response.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

/**
 * This calls getDocumentPreviewInfo for documentId.
 */
class FetchDocumentDetailsUseCase(
    private val holder: DocumentRepositoryHolderK)
{
    suspend operator fun invoke(documentId : Long): Result<*>{
        return ApiCalls.safeApiCall {
            holder.documentRepository.getDocumentPreviewInfo(documentId)
        }
    }

}
