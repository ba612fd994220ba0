/*
 * Maps a row index to its key by applying the per-item key function to that list element.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult

private class SchoolSuggestionKeyLambda(
    private val key: (SchoolSuggestionResult) -> Any,
    private val items: List<SchoolSuggestionResult>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
