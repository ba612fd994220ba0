/*
 * A DocumentState variant that pairs a Document with its DocumentPreviewInfoObject as one
 * immutable data value.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class DocumentAlreadyUnlockedState(
    val document: Document,
    val documentPreviewInfoObject: DocumentPreviewInfoObject
): DocumentState()
