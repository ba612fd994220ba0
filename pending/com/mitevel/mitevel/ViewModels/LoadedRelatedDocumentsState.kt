package com.mitevel.mitevel.ViewModels

import app.question.model.Document

data class LoadedRelatedDocumentsState(val relatedDocuments: List<Document>): SearchState() {
    /**
     * Prints with the same generic LoadedState label as the textbooks state.
     */
    override fun toString(): String = "LoadedState(relatedDocuments=$relatedDocuments)"
}
