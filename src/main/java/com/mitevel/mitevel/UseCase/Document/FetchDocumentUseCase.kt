package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.GetDocumentSummary

/**
 * Reads the holder's remote data source on every call.
 */
class FetchDocumentUseCase(
    private val holder: DocumentRepositoryHolder
) {
    suspend operator fun invoke(documentId: Long): Result<*> {
        return ApiCalls.safeApiCall {
            val data = GetDocumentSummary(
                documentId,
                holder.documentRepository
            )

            // The data source has already unwrapped the response.
            data
        }
    }
}
