package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

/**
 * Takes a String id, unlike the Long ids in the other use cases, and passes it to getDocument.
 */
class FetchDocumentByHashUseCase(
    private val holder: DocumentRepositoryHolderO)
{
    suspend operator fun invoke(documentId : String): Result<*>{
        return ApiCalls.safeApiCall {
            holder.documentRepository.getDocument(documentId)
        }
    }

}
