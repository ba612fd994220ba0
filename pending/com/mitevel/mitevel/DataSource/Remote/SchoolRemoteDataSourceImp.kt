package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject

import javax.inject.Inject

class SchoolRemoteDataSourceImp @Inject constructor(
    private val schoolService: SchoolServiceKotlin
) : SchoolRemoteDataSource {

    override suspend fun getSchoolAutocompleteSuggestions(query: String): List<SchoolSuggestionResult>? {
        // A null from safeApiCall is returned as null rather than an empty list, so callers can
        // tell the two apart.
        val result = safeApiCall { schoolService.getSchoolAutocompleteSuggestions(query) }
        return result?.map { it.toUIObject() }
    }

    override suspend fun getCourseAutocompleteSuggestions(query: String, schoolId: String): List<CourseSuggestion>? {
        val result = safeApiCall { schoolService.getCourseAutocompleteSuggestions(query, schoolId) }
        // Null if either the call result or its results field is null.
        return result?.results?.map { it.toCourseSuggestion() }
    }

    override suspend fun getSubjectTaxonomy(): List<Subject>? {

        val result = safeApiCall { schoolService.getSubjectTaxonomy() }
        // Maps the three response levels (taxonomy, family, subject) into one recursive Subject
        // type. Depth is always three, and leaves get an empty subjectFamilies list. A missing id,
        // name or categoryId becomes an empty string.
        return result?.map { taxonomyResponse ->
            com.mitevel.mitevel.Models.Search.Subject(
                id = taxonomyResponse.id ?: "",
                name = taxonomyResponse.name ?: "",
                categoryId = taxonomyResponse.categoryId ?: "",
                subjectFamilies = taxonomyResponse.subjectFamilies.map{ subjectFamilyResponse ->
                    com.mitevel.mitevel.Models.Search.Subject(
                        id = subjectFamilyResponse.id ?: "",
                        name = subjectFamilyResponse.name ?: "",
                        categoryId = subjectFamilyResponse.categoryId ?: "",
                        subjectFamilies = subjectFamilyResponse.subjects.map { subjectResponse ->
                            com.mitevel.mitevel.Models.Search.Subject(
                                id = subjectResponse.id ?: "",
                                name = subjectResponse.name ?: "",
                                categoryId = subjectResponse.categoryId ?:"",
                                subjectFamilies = emptyList(),
                            )
                        }
                    )
                }
            )
        }
    }

}
