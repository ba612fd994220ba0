/*
 * Models one page of search results: the hits, the query and optional initial query, sort,
 * filters, fetch limit and total count, plus per-content-type counts that
 * AvailableContentSerializer converts.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

data class SearchResultsPage(
    var availableContents: List<AvailableContent>,
    var fetchLimit: Int,
    var filters: List<Any?>,
    var initialQuery: String?,
    var items: List<SearchResult>,
    var query: String,
    var searchId: Long?,
    var searchKey: String,
    var sort: String,
    var totalResults: Long
) {

    data class AvailableContent(
        var counts: Map<String, Int>,
        var name: String
    ) {
        companion object {

            /**
             * Returns the single serializer object, so every call gets the same instance.
             */
            public fun serializer(): KSerializer<AvailableContent> {
                return AvailableContentSerializer
            }

            // Serializer for the counts property.
            @JvmStatic
            fun countsSerializer(): KSerializer<Map<String, Int>> {
                // A new map serializer is built on each call.
                return MapSerializer(String.serializer(), Int.serializer())
            }
        }
    }
}
