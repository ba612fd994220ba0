package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * The preview info is never null here, unlike in DocumentDownloadCompleteState.
 */
data class DocumentLockedState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState()
