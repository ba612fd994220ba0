/*
 * Maps a row index to its content type by applying the per-item function to that list element.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult

private class SchoolSuggestionContentTypeLambda(
    private val contentType: (SchoolSuggestionResult) -> Any?,
    private val items: List<SchoolSuggestionResult>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
