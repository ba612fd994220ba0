package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by FetchDocumentPagesUseCase. Its MultiHandler target must be a DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderI(
    val documentRepository: MultiHandler
)
