package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolder(
    val documentRepository: DocumentRemoteDataSource
)
