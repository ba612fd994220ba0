/*
 * Passes the query text to getSchoolSuggestions on the remote source and returns the suggestions.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteSource

class SearchByQuery(val repository: SchoolRemoteSource)
{
    suspend operator fun invoke(query: String)
    = repository.getSchoolSuggestions(query)
}
