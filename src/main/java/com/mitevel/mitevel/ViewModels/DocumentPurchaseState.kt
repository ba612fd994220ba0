/*
 * Document state pairing a document with its preview info; equality and hashing come from the data
 * class, and toString is overridden.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class DocumentPurchaseState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState() {
    override fun toString() = "PurchaseUnlocksState(document=$document, documentPreviewInfoObject=$documentPreviewInfoObject)"
}
