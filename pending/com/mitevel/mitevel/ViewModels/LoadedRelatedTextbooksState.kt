package com.mitevel.mitevel.ViewModels

import app.question.model.Document

data class LoadedRelatedTextbooksState(val relatedTextbooks: List<Document>): PaymentState() {
    /**
     * Prints under a generic label, for example LoadedState(relatedTextbooks=[]), not the class
     * name.
     */
    override fun toString(): String = "LoadedState(relatedTextbooks=$relatedTextbooks)"
}
