package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Unlike the other document states, the preview info may be null here.
 */
data class DocumentDownloadCompleteState(val document: Document, val path: String, val previewObject: DocumentPreviewInfoObject?): DocumentState()
