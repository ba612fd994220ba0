package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by RequestExplanationUseCase. Its MultiHandler target must be a DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderE(
    val documentRepository: MultiHandler
)
