/*
 * Looks up school autocomplete suggestions for a typed query through SchoolRepository inside
 * runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Repositories.SchoolRepository
import javax.inject.Inject

class GetSchoolAutocompleteSuggestionsUseCase @Inject constructor(
    private val repository: SchoolRepository
) {
    suspend operator fun invoke(query: String): Result<List<SchoolSuggestionResult>> =
        runOnIOThread {
            // Unlike course suggestions, no school id is passed, so only the query narrows the
            // results.
            repository.getSchoolAutocompleteSuggestions(query)
        }
}
