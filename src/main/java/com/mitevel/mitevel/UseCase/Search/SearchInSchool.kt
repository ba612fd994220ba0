/*
 * Asks the remote source for course autocomplete suggestions, which takes the query first and
 * schoolId second, the reverse of invoke.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteSource

class SearchInSchool(val repository: SchoolRemoteSource)
{
    suspend operator fun invoke(schoolId: String, query: String) =
        repository.
            getCourseAutocompleteSuggestions(query, schoolId)
}
