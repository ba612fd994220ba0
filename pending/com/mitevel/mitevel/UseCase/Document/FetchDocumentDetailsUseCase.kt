package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * This calls fetchDocumentPreview for documentId. The cast fails unless target is a
 * DocumentRemoteDataSource.
 */
class FetchDocumentDetailsUseCase(
    private val holder: DocumentRepositoryHolderK)
{
    suspend operator fun invoke(documentId : Long): Result{
        return ApiCalls.safeApiCall {
            (holder.documentRepository.target as DocumentRemoteDataSource).fetchDocumentPreview(documentId)
        }
    }

}
