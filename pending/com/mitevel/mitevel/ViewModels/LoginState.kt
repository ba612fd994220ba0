package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Carries the same document and preview pair as the locked and unlocked states.
 */
data class LoginState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState()
