package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by FetchDocumentDetailsUseCase. Its MultiHandler target must be a DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderK(
    val documentRepository: MultiHandler
)
