/*
 * DocumentState for a finished download: the document, its stored path and optional preview info.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class DocumentDownloadCompleteState(val document: Document, val path: String, val previewObject: DocumentPreviewInfoObject?): DocumentState()
