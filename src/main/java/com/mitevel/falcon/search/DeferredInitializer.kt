package com.mitevel.falcon.search

import java.util.UUID

/**
 * The id selects one fixed branch; any other id yields a new random UUID string.
 */
class DeferredInitializer(
    val id: Int
): Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            0 -> SearchResultsPage.AvailableContent.countsSerializer()
            else -> UUID.randomUUID().toString()
        }
    }
}
