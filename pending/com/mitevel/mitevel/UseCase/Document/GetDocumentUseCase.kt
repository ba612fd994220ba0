package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Returns whatever fetchFileDownloadUrl yields for documentId, wrapped by safeApiCall, with no
 * unwrapping.
 */
class GetDocumentUseCase(
    private val holder: DocumentRepositoryHolderG )
    {
    suspend operator fun invoke(documentId : Long): Result {
        return ApiCalls.safeApiCall {
            (holder.documentRepository.target as DocumentRemoteDataSource).fetchFileDownloadUrl(documentId)
        }
    }

}
