package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.GetDocumentSummary

/**
 * Rereads holder.documentRepository.target on every call, so no remote source is kept from
 * construction.
 */
class FetchDocumentUseCase(
    private val holder: DocumentRepositoryHolder
) {
    suspend operator fun invoke(documentId: Long): Result<*> {
        return ApiCalls.safeApiCall {
            val data = GetDocumentSummary(
                documentId,
                holder.documentRepository.target as DocumentRemoteDataSource
            )

            // The data source has already unwrapped the response.
            data
        }
    }
}
