package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.autocomplete.CourseSuggestion

// Maps a list index to the key of the suggestion at that index.
private class SearchSuggestionKey(
    private val key: (item: CourseSuggestion) -> Any,
    private val items: List<CourseSuggestion>,
): (Int) -> Any {
    /**
     * The index must be within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
