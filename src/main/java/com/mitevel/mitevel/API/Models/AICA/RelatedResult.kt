/*
 * Chat list item holding a mutable list of search results under a message id. Its itemType is
 * always RelatedResults.
 */
package com.mitevel.mitevel.API.Models.AICA

import com.mitevel.mitevel.Models.SearchResult

data class RelatedResult(var messageId: Long = 0) : AICAItem {
    var relatedResults: MutableList<SearchResult> = ArrayList()

    override val itemType: AICAItemType
        get() = AICAItemType.RelatedResults

    override fun id(): Long = messageId
}
