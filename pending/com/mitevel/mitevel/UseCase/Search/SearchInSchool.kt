package com.mitevel.mitevel.UseCase.Search

import repository.CallbackBinder

class SearchInSchool(val repository: CallbackBinder)
{
    /**
     * Note the repository takes the query first and the school id second.
     */
    suspend operator fun invoke(schoolId: String, query: String) =
        repository.schoolRepository.
            getCourseAutocompleteSuggestions(query, schoolId)
}
