/*
 * Runs the view model's recent-search migration as a single suspend call.
 */
package com.mitevel.mitevel.ui.search

class RecentSearchesMigration(
    private val viewModel: SearchViewModel,
) {
    suspend fun run() = viewModel.migrateRecentSearchesFromFalcon()
}
