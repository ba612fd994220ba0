/*
 * Asks the search view model to refresh user info and does nothing else.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.ui.search.SearchViewModel

suspend fun ClearSearchCoroutine(searchViewModel: SearchViewModel) {
    searchViewModel.refreshUserInfo()
}
