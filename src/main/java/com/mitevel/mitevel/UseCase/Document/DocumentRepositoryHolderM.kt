package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentRangeUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderM(
    val documentRepository: DocumentRemoteDataSource
)
