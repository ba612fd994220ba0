package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Has the same fields as DocumentDownloadCompleteState, but the preview info cannot be null.
 */
data class OpenDocumentState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject, val path: String): DocumentState()
