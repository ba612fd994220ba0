/*
 * Stores document unlocks and staleness flags through the shared DatabaseManager singleton, which
 * is fetched again on every call.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Persistence.Database.DatabaseManager

import javax.inject.Inject

class DocumentLocalDataSourceImp @Inject constructor() : DocumentLocalDataSource {

    override fun addUnlockDocument(documentId: Long) {
        // Unlocks are written to the general content table, marked with the "document" type
        // string.
        DatabaseManager.get().contentDBManager.addUnlockedContent(documentId, "document")
    }

    override fun updateDocumentStaleness(documentId: Long, isStaleness: Boolean) {
        DatabaseManager.get().documentsDBManager.updateDocumentStaleness(documentId, isStaleness)
    }

    override fun isDocumentStale(documentId: Long): Boolean {
        return DatabaseManager.get().documentsDBManager.isDocumentStale(documentId)
    }
}
