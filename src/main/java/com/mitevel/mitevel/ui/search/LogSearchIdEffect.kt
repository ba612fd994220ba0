/*
 * Prints SearchService's current search id, which may be null, only when the available flag is
 * true.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.SearchService

fun logSearchIdEffect(viewModel: SearchViewModel, available: Boolean) {
    if (available) {
        val searchId = SearchService.searchRequestParams?.searchId
        println("AICA object : Search id available $searchId")
    }
}
