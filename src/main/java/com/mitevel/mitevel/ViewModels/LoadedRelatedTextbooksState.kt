/*
 * PaymentState holding related textbook documents; its toString uses the shorter label
 * LoadedState.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.Documents.Document

data class LoadedRelatedTextbooksState(val relatedTextbooks: List<Document>): PaymentState() {
    override fun toString(): String = "LoadedState(relatedTextbooks=$relatedTextbooks)"
}
