/*
 * Suspends to fetch the subject taxonomy from the school remote source and returns it.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteSource

class LoadRecentSearches(val repository: SchoolRemoteSource)
{
    suspend operator fun invoke()
    = repository.getSubjectTaxonomy()
}
