/*
 * Fetches course autocomplete suggestions for a query within a single school by calling
 * SchoolRepository inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Repositories.SchoolRepository
import javax.inject.Inject

class GetCourseSuggestionsUseCase @Inject constructor(
    private val repository: SchoolRepository
) {
    suspend operator fun invoke(query: String, schoolId: String): Result<List<CourseSuggestion>> =
        runOnIOThread {
            // The query comes before schoolId here, and both are strings, so swapping them would
            // still compile.
            repository.getCourseAutocompleteSuggestions(query, schoolId)
        }
}
