package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by FetchDocumentOccurrenceUseCase. Its MultiHandler target must be a
 * DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderT(
    val documentRepository: MultiHandler
)
