package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Has the same fields as the locked state, and the preview info is required.
 */
data class DocumentUnlockedState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState()
