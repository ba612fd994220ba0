package com.mitevel.mitevel.ViewModels

import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject

/**
 * Adds a dunning flag to the usual document and preview pair.
 */
data class PurchaseSubscriptionState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject, val isSubInDunningState: Boolean): DocumentState()
