/*
 * Defers fetching one document by string id to the document service, run later as a parameterless
 * suspend function.
 */
package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class DocumentSuspend(
    private val dataSource: DocumentRemoteDataSource,
    private val documentId: String
) : suspend () -> Response<Document?> {
    override suspend fun invoke(): Response<Document?> {
        return dataSource.documentService.getDocument(documentId)
    }
}
