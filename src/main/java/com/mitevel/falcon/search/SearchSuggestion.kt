/*
 * Holds one search suggestion with its highlight, id and source.
 */
package com.mitevel.falcon.search

data class SearchSuggestion(
    val highlight: String,
    val suggestionId: Int,
    val source: String,
    val suggestion: String
)
