/*
 * DocumentState for a subscription purchase: document, preview info, and the isSubInDunningState
 * flag.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class PurchaseSubscriptionState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject, val isSubInDunningState: Boolean): DocumentState()
