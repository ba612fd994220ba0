package com.mitevel.mitevel.UseCase.User

import app.model2.RecentSearch

class SaveRecentSearchLambda(private val saveRecentSearchUseCase: SaveRecentSearchUseCase, private val recentSearch: RecentSearch) {
    /**
     * The search is fixed at construction, so each instance saves that one entry.
     */
    operator suspend fun invoke() = saveRecentSearchUseCase.userRepository.saveRecentSearch(recentSearch)
}
