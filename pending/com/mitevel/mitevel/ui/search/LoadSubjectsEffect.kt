/*
 * Fetches top users through safeApiCall and, only on a Success result, passes the list to
 * suggestionsState.o, turning null data into an empty list.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.User.FetchTopUsers2

suspend fun LoadSubjectsEffect(viewModel: SearchViewModel) {
    val result = ApiCalls.safeApiCall(FetchTopUsers2(viewModel.fetchTopUsersUseCase, null))
    if (result is Result.Success<*>) {
        val data = result.data as List<*>?
        viewModel.suggestionsState.o(data ?: emptyList<Any>())
    }
}
