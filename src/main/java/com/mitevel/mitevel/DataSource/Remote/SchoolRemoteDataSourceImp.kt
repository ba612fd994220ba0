/*
 * Fetches school, course and subject data from SchoolServiceKotlin and turns the responses into
 * search model types. Each method makes one service call wrapped in safeApiCall, then maps the
 * response it gets back. School suggestions go through toUIObject, course suggestions through
 * toCourseSuggestion, and the subject taxonomy is rebuilt as nested Subject objects. The only
 * state is the injected service, so the methods need no call order.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject

import javax.inject.Inject

/**
 * The injector supplies the service through the constructor, so callers get this class through the
 * SchoolRemoteDataSource interface.
 */
class SchoolRemoteDataSourceImp @Inject constructor(
    private val schoolService: SchoolServiceKotlin
) : SchoolRemoteDataSource {

    /**
     * The query is forwarded unchanged, and each response element maps to exactly one suggestion
     * in the same order.
     */
    override suspend fun getSchoolAutocompleteSuggestions(query: String): List<SchoolSuggestionResult> {
        val result = safeApiCall { schoolService.getSchoolAutocompleteSuggestions(query) }
        return result.map { it.toUIObject() }
    }

    /**
     * The schoolId goes to the service together with the query, so course suggestions are looked
     * up for that school.
     */
    override suspend fun getCourseAutocompleteSuggestions(query: String, schoolId: String): List<CourseSuggestion> {
        val result = safeApiCall { schoolService.getCourseAutocompleteSuggestions(query, schoolId) }
        // An absent results field gives an empty list.
        return result.results?.map { it.toCourseSuggestion() } ?: emptyList()
    }

    /**
     * Takes no input and fetches the whole taxonomy in one call instead of one call per level.
     */
    override suspend fun getSubjectTaxonomy(): List<Subject> {

        val result = safeApiCall { schoolService.getSubjectTaxonomy() }
        // Maps the three response levels (taxonomy, family, subject) into one recursive Subject
        // type. Depth is always three, and leaves get an empty subjects list. A missing id,
        // name or categoryId becomes an empty string.
        return result.map { taxonomyResponse ->
            com.mitevel.mitevel.Models.Search.Subject(
                id = taxonomyResponse.id ?: "",
                name = taxonomyResponse.name ?: "",
                categoryId = taxonomyResponse.categoryId ?: "",
                subjects = taxonomyResponse.subjectFamilies.map{ subjectFamilyResponse ->
                    com.mitevel.mitevel.Models.Search.Subject(
                        id = subjectFamilyResponse.id ?: "",
                        name = subjectFamilyResponse.name ?: "",
                        categoryId = subjectFamilyResponse.categoryId ?: "",
                        subjects = subjectFamilyResponse.subjects.map { subjectResponse ->
                            com.mitevel.mitevel.Models.Search.Subject(
                                id = subjectResponse.id ?: "",
                                name = subjectResponse.name ?: "",
                                categoryId = subjectResponse.categoryId ?:"",
                                subjects = emptyList(),
                            )
                        }
                    )
                }
            )
        }
    }

}
