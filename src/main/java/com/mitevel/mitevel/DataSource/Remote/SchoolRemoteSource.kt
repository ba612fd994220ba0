/*
 * Fetches school, course and subject data through the school service and maps it into app-side
 * objects. Each method runs its call inside ApiCalls.unwrapResponse and casts the untyped result
 * to the expected model. A null result makes the method return null rather than an empty list.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy
import com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolSuggestionInfo
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Models.Search.Subject

class SchoolRemoteSource(val schoolService: SchoolServiceKotlin) {

    /**
     * Only the response's results list is mapped; a null response or a null results list yields
     * null.
     */
    suspend fun getCourseAutocompleteSuggestions(
        query: String,
        selectedSchoolId: String
    ) =
        (ApiCalls.unwrapResponse {
            schoolService.getCourseAutocompleteSuggestions(query, selectedSchoolId)
        } as CourseAutocompleteResults?)?.results?.map { result -> result.toCourseSuggestion() }


    suspend fun getSchoolSuggestions(query: String) =
        (ApiCalls.unwrapResponse {
            schoolService.getSchoolAutocompleteSuggestions(query)
        } as List<SchoolSuggestionInfo>?)?.map { info -> info.toUIObject() }

    /**
     * Rebuilds the three-level taxonomy as nested Subject objects and turns a null id, name or
     * category into an empty string. For example, one subject with one family of two children
     * becomes a Subject holding one Subject, which holds two leaf Subjects with empty lists.
     */
    suspend fun getSubjectTaxonomy(): List<Subject>? =
        (ApiCalls.unwrapResponse {
            schoolService.getSubjectTaxonomy()
        } as List<SubjectTaxonomy.Subject>?)?.map { subject ->
            Subject(
                id = subject.id ?: "",
                name = subject.name ?: "",
                categoryId = subject.categoryId ?: "",
                subjects = subject.subjectFamilies.map { family ->
                    Subject(
                        id = family.id ?: "",
                        name = family.name ?: "",
                        categoryId = family.categoryId ?: "",
                        subjects = family.subjects.map { child ->
                            Subject(
                                id = child.id ?: "",
                                name = child.name ?: "",
                                categoryId = child.categoryId ?: "",
                                subjects = emptyList()
                            )
                        }
                    )
                }
            )
        }
}
