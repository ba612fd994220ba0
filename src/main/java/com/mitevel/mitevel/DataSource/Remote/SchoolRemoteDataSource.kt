/*
 * Declares remote autocomplete lookups for schools and for courses within one school, plus the
 * full subject taxonomy.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject

interface SchoolRemoteDataSource {

    suspend fun getSchoolAutocompleteSuggestions(query: String): List<SchoolSuggestionResult>

    /**
     * Course suggestions are scoped by a String school id.
     */
    suspend fun getCourseAutocompleteSuggestions(
        query: String,
        schoolId: String
    ): List<CourseSuggestion>

    suspend fun getSubjectTaxonomy(): List<Subject>
}
