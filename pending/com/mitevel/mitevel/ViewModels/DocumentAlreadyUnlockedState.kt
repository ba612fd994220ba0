package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

data class DocumentAlreadyUnlockedState(
    val document: Document,
    val documentPreviewInfoObject: DocumentPreviewInfoObject
): DocumentState()
