package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.MultiHandler

/**
 * Used by FetchDocumentSummaryUseCase. Its MultiHandler target must be a DocumentRemoteDataSource.
 */
class DocumentRepositoryHolderQ(
    val documentRepository: MultiHandler
)
