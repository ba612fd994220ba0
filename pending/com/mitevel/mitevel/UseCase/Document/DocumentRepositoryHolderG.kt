package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by GetDocumentUseCase. Its MultiHandler target must be a DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderG(
    val documentRepository: MultiHandler
)
