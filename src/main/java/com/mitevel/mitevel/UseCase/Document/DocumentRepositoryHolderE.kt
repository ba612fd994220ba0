package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by RequestExplanationUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderE(
    val documentRepository: DocumentRemoteDataSource
)
