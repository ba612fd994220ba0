/*
 * Keeps recent search queries, newest first, persisted in settings as one newline-joined string;
 * add rewrites the whole string on each non-blank query.
 */
package com.mitevel.falcon.search

import co.touchlab.kermit.Logger
import com.mitevel.falcon.settings
import com.russhwolf.settings.string

internal class SearchHistory {
    private val log = Logger.withTag(this::class.simpleName!!)

    private var searchHistory: String by settings.string(defaultValue = "")

    /**
     * Splitting an empty string yields one blank piece, which the filter drops.
     */
    fun getItems(): List<String> = searchHistory.split(DELIMITER).filter { it.isNotBlank() }

    fun add(query: String): List<String> {
        val items = getItems().toMutableList()
        if (query.isBlank()) return items.toList()
        // Removing an existing copy moves a repeated query to the front, e.g. adding "b" to [a, b]
        // gives [b, a].
        if (items.contains(query)) items.remove(query)
        // Keeps at most eight entries, evicting the oldest.
        return (listOf(query) + items).take(MAX_ENTRIES)
            .also {
                searchHistory = it.joinToString(DELIMITER)
                log.i { "Search history updated to: ${searchHistory.replace(DELIMITER, ", ")}" }
            }
    }

    companion object {
        const val MAX_ENTRIES = 8
        private const val DELIMITER = "\n"
    }
}
