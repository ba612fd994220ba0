package com.mitevel.mitevel.UseCase.Search

import repository.CallbackBinder

class SearchByQuery(val repository: CallbackBinder)
{
    /**
     * Only school suggestions are looked up; the query passes through unchanged.
     */
    suspend operator fun invoke(query: String)
    = repository.schoolRepository.getSchoolSuggestions(query)
}
