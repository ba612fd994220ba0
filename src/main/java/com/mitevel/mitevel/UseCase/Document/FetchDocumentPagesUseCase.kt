/*
 * Fetches header info for one document from the holder's data source, with the call wrapped in
 * ApiCalls.safeApiCall.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

class FetchDocumentPagesUseCase(
    private val holder: DocumentRepositoryHolderI)
{
    suspend operator fun invoke(documentId : Long): Result<*>{
        return ApiCalls.safeApiCall {
            holder.documentRepository.getDocumentHeaderInfo(documentId)
        }
    }

}
