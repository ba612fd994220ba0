/*
 * Captures a document id so that invoking the object as a suspend function fetches that document's
 * related documents from the source.
 */
package com.mitevel.mitevel.DataSource.Remote

class RelatedDocumentsCall(private val source: DocumentRemoteDataSource, private val documentId: String) {

    private suspend fun continuation() = source.getRelatedDocuments(documentId = documentId)

    suspend operator fun invoke() = continuation()

}
