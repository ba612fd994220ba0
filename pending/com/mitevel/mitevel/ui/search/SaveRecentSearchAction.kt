/*
 * Saves one recent search through the model's use case, then reloads the model's recent searches.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.RecentSearchObject

private class SaveRecentSearchAction(private val text: String, private val imagePath: String, private val isGeneratedByAi: Boolean, private val model: SearchViewModel) {
    suspend fun run() {
        val recentSearch = RecentSearchObject(
            text = text,
            imagePath = imagePath,
            isGeneratedByAi = isGeneratedByAi
        )
        val result = model.saveRecentSearchUseCase.invoke(recentSearch)
        // Any non-Success result skips the reload, so a failed save leaves the list unrefreshed.
        if (result is Result.Success) {
            model.getRecentSearches()
        }
    }
}
