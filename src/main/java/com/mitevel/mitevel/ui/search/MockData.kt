/*
 * Builds fixed sample data in memory, with no network or storage access.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult

/* sample results for the search screen's preview */
object MockData {
    /**
     * Returns a new two-element list on each call: one DocumentSearchResult followed by one
     * QuestionSearchResult.
     */
    fun mockSearchResults(): List<SearchResult> = listOf(
        DocumentSearchResult(1L, 1L, "", "Virtues of Silence - Notes", true, "Notes", "Sample University", 120),
        QuestionSearchResult(2L, "What are the virtues of silence?", "Silence gives room to listen and think.")
    )
}
