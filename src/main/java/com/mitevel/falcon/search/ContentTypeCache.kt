/*
 * Caches content-type lists per school and course pair, but for one query at a time, because
 * adding an entry under a new query discards every earlier entry.
 */
package com.mitevel.falcon.search

internal class ContentTypeCache {
    private val cache = mutableMapOf<Key, List<SearchRequest.ContentType>>()
    private var query = ""

    fun clear() {
        cache.clear()
    }

    /**
     * Lookup matches on school and course, and only for the query currently held.
     */
    operator fun get(request: SearchRequest) = if (request.query == query) cache[Key(request)] else null

    fun add(request: SearchRequest, contentTypes: List<SearchRequest.ContentType>) {
        // A different query invalidates all entries, so the map never mixes results from two
        // queries.
        if (request.query != query) {
            cache.clear()
            query = request.query
        }
        cache[Key(request)] = contentTypes
    }

    private data class Key(val schoolId: Long?, val courseId: Long?) {
        constructor(request: SearchRequest) : this(
                schoolId = request.schoolId,
                courseId = request.courseId
        )
    }
}
