/*
 * Declares suspend lookups for school autocomplete, course autocomplete narrowed by a school id,
 * and the subject taxonomy. Each lookup returns a mutable list.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject

interface SchoolRepository {

    suspend fun getSchoolAutocompleteSuggestions(query: String): MutableList<SchoolSuggestionResult>

    suspend fun getCourseAutocompleteSuggestions(
        query: String,
        schoolId: String
    ): MutableList<CourseSuggestion>

    suspend fun getSubjectTaxonomy(): MutableList<Subject>


}
