package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by GetDocumentUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderG(
    val documentRepository: DocumentRemoteDataSource
)
