package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentPagesUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderI(
    val documentRepository: DocumentRemoteDataSource
)
