/*
 * Logs the current search request's searchId when the signal is true; false does nothing.
 */
package com.mitevel.mitevel.ui.search

class SearchIdAvailableAction(private val viewModel: SearchViewModel) {
    fun run(it: Boolean) {
        if (it) {
            println("AICA object : Search id available ${viewModel.searchService.searchRequestParams?.searchId}")
        }
    }
}
