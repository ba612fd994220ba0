package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

/**
 * Used by FetchDocumentByHashUseCase. It holds the document remote data source.
 */
class DocumentRepositoryHolderO(
    val documentRepository: DocumentRemoteDataSource
)
