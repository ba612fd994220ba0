package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentSummaryUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderQ(
    val documentRepository: DocumentRemoteDataSource
)
