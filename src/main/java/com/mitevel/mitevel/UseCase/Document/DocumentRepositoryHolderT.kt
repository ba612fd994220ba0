package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentOccurrenceUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderT(
    val documentRepository: DocumentRemoteDataSource
)
