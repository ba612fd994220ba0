/*
 * Defers unlockDocument as a no-argument suspend function, and every invoke repeats the call with
 * the stored documentId.
 */
package com.mitevel.mitevel.DataSource.Remote

class UnlockDocumentContinuation(
        private val dataSource: DocumentRemoteDataSource,
        private val documentId: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return dataSource.unlockDocument(documentId)
    }
}
