package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Pairs a document with its preview info; equality and hashing use both fields.
 */
data class DocumentPurchaseState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState() {
    override fun toString() = "PurchaseUnlocksState(document=$document, documentPreviewInfoObject=$documentPreviewInfoObject)"
}
