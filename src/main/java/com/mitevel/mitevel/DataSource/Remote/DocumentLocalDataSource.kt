/*
 * Declares local storage operations that unlock documents and track whether a stored document is
 * stale.
 */
package com.mitevel.mitevel.DataSource.Remote

interface DocumentLocalDataSource {

    fun addUnlockDocument(documentId: Long)

    fun updateDocumentStaleness(documentId: Long, isStaleness: Boolean)

    fun isDocumentStale(documentId: Long): Boolean
}
