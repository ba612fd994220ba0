package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentDetailsUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderK(
    val documentRepository: DocumentRemoteDataSource
)
