/*
 * Implements SchoolRepository by passing each lookup to the injected SchoolRemoteDataSource. The
 * query and school id are sent unchanged. Each result is copied into a new mutable list, so
 * callers can edit what they receive without changing the data source's list. The class keeps no
 * state.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSource
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject
import javax.inject.Inject

class SchoolRepositoryImp @Inject constructor(
    private val schoolRemoteDataSource: SchoolRemoteDataSource
) : SchoolRepository {

    override suspend fun getSchoolAutocompleteSuggestions(
        query: String
    ): MutableList<SchoolSuggestionResult> {
        return schoolRemoteDataSource.getSchoolAutocompleteSuggestions(query).toMutableList()
    }
    override suspend fun getCourseAutocompleteSuggestions(
        query: String,
        schoolId: String
    ): MutableList<CourseSuggestion> {
        return schoolRemoteDataSource.getCourseAutocompleteSuggestions(query, schoolId).toMutableList()
    }

    override suspend fun getSubjectTaxonomy(): MutableList<Subject> {
        return schoolRemoteDataSource.getSubjectTaxonomy().toMutableList()
    }


}
