/*
 * Holds a document id and defers the download-info request to the document service until the
 * object is invoked as a suspend function.
 */
package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class DocumentDownloadInfoSuspend(
    private val dataSource: DocumentRemoteDataSource,
    private val documentId: Long
) : suspend () -> Response<DocumentDownloadInfoResponse?> {
    override suspend fun invoke(): Response<DocumentDownloadInfoResponse?> {
        return dataSource.documentService.getDocumentDownloadInfo(documentId)
    }
}
