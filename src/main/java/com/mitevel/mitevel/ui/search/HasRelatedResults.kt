/*
 * Gives true only while related results are loading and at least one similar card exists.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.SearchResult

class HasRelatedResults {
    suspend operator fun invoke(
        isLoadingRelatedResults: Boolean,
        similarAnswerCards: List<SearchResult>,
    ) = isLoadingRelatedResults && similarAnswerCards.isNotEmpty()
}
