/*
 * DocumentState to open a document at the given path, with required preview info.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class OpenDocumentState(val document: Document, val documentPreviewInfoObject: DocumentPreviewInfoObject, val path: String): DocumentState()
