/*
 * Binds a document id to a suspend call returning the remote getDocumentPreviewInfo result.
 */
package com.mitevel.mitevel.DataSource.Remote

class DocumentPreviewInfoFetch(
    private val outer: DocumentRemoteDataSource,
    private val documentId: Long
) : suspend () -> Any? {
    override suspend operator fun invoke() : Any? {
        return outer.getDocumentPreviewInfo(documentId)
    }
}
