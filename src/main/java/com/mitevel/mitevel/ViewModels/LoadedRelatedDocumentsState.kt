/*
 * SearchState holding related documents; its toString uses the shorter label LoadedState.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document

data class LoadedRelatedDocumentsState(val relatedDocuments: List<Document>): SearchState() {
    override fun toString(): String = "LoadedState(relatedDocuments=$relatedDocuments)"
}
