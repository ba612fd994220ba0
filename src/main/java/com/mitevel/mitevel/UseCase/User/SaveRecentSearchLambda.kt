/*
 * Saves the RecentSearchObject fixed at construction by passing it to the repository's
 * saveRecentSearch, so each instance is bound to one search.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Models.RecentSearchObject

class SaveRecentSearchLambda(private val saveRecentSearchUseCase: SaveRecentSearchUseCase, private val recentSearch: RecentSearchObject) {
    operator suspend fun invoke() = saveRecentSearchUseCase.userRepository.saveRecentSearch(recentSearch)
}
