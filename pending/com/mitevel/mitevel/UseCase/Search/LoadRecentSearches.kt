package com.mitevel.mitevel.UseCase.Search

import repository.CallbackBinder

class LoadRecentSearches(val repository: CallbackBinder)
{
    /**
     * Takes no input; the result comes from the school repository's subject taxonomy.
     */
    suspend operator fun invoke()
    = repository.schoolRepository.getSubjectTaxonomy()
}
