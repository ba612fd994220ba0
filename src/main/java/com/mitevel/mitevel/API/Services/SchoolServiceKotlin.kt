/*
 * Declares suspend Retrofit lookups for autocomplete (schools and courses matched against typed
 * text) and for the full subject taxonomy. Typed text goes URL-encoded in the q query parameter,
 * and course search also sends the school id as a string.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.GET
import retrofit2.http.Query

import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy
import com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolSuggestionInfo

import retrofit2.Response

interface SchoolServiceKotlin {

    @GET("/api/v1/schools/")
    suspend fun getSchoolAutocompleteSuggestions(
        @Query("q") userInput: String
    ): Response<List<SchoolSuggestionInfo>>

    @GET("/api/v1/courses/search/")
    suspend fun getCourseAutocompleteSuggestions(
        @Query("q") userInput: String,
        @Query("schoolId") schoolId: String
    ): Response<CourseAutocompleteResults>

    @GET("/api/v1/subject-taxonomy/")
    suspend fun getSubjectTaxonomy(): Response<List<SubjectTaxonomy.Subject>>

}
