/*
 * DocumentState for an unlocked document, holding the document and its required preview info.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class DocumentUnlockedState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject): DocumentState()
