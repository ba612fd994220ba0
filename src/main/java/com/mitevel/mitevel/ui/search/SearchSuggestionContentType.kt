package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.autocomplete.CourseSuggestion

// Maps a list index to the content type of the suggestion at that index.
private class SearchSuggestionContentType(
    private val contentType: (item: CourseSuggestion) -> Any?,
    private val items: List<CourseSuggestion>,
): (Int) -> Any? {
    /**
     * A null content type from the lambda is passed through unchanged.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
