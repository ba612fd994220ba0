/*
 * Item state holding loaded related questions as an untyped list.
 */
package com.mitevel.mitevel.ViewModels

data class RelatedQuestionsLoadedState(val relatedQuestions: List<*>): ItemState() {
    override fun toString() = "LoadedState(relatedQuestions=$relatedQuestions)"
}
