/*
 * Binds a document id to a suspend call returning the remote getDocumentHeaderInfo result.
 */
package com.mitevel.mitevel.DataSource.Remote

class DocumentHeaderInfoFetch(
    private val outer: DocumentRemoteDataSource,
    private val documentId: Long
) : suspend () -> Any? {
    override suspend operator fun invoke() : Any? {
        return outer.getDocumentHeaderInfo(documentId)
    }
}
