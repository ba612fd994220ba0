package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.DataSource.Remote.SchoolRepository

class LoadRecentSearches(val repository: SchoolRepository)
{
    /**
     * Takes no input; the result comes from the school repository's subject taxonomy.
     */
    suspend operator fun invoke()
    = repository.getSubjectTaxonomy()
}
