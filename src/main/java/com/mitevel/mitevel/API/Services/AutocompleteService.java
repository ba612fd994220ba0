/*
 * Declares Retrofit GET calls for autocomplete: subjects, search terms, schools by text, nearby or
 * trending, and a school's departments and courses. Each Call is run by its caller and its JSON is
 * parsed into the named model.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteCourseResults;
import com.mitevel.mitevel.API.Models.Autocomplete.CourseNumberSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.DepartmentSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolResults;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AutocompleteService {

    /**
     * This endpoint takes its text as name, while the others use q or query; Retrofit drops a null
     * query value from the URL.
     */
    @GET("/api/v1/search-qa-relevant-categories/")
    Call<List<SubjectSuggestion>> fetchQASubjectSuggestions(
            @Query("name") String query
    );

    @GET("/api/v1/searchSubjects/")
    Call<List<SubjectSuggestion>> fetchSubjectSuggestions(
            @Query("q") String query
    );

    /**
     * The search-term suggestions that falcon's SearchService asks for: a list of suggestion,
     * search_suggestion_id and source per entry.
     */
    @GET("/api/v2/search/suggest/")
    Call<List<StudyResourceSuggestion>> fetchStudyResourcesSuggestions(
            @Query("query") String query
    );

    @GET("/api/v1/schools/")
    Call<List<SchoolSuggestion>> fetchSchoolSuggestions(
            @Query("q") String query
    );

    /**
     * Schools near the device, as the server places it.
     */
    @GET("/api/v1/schools/nearby/")
    Call<NearbySchoolResults> fetchNearbySchools();

    /**
     * The schools most added to libraries lately, most first.
     */
    @GET("/api/v1/schools/trending/")
    Call<List<TrendingSchool>> fetchTrendingSchools();

    /**
     * The school id is a path segment, so a null value makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @GET("/api/v1/schools/{schoolId}/departments/")
    Call<List<DepartmentSuggestion>> fetchDepartmentSuggestions(
            @Path("schoolId") String schoolId,
            @Query("q") String query
    );

    /**
     * Both path values are URL-encoded into their segments, so a space in a department becomes
     * %20.
     */
    @GET("/api/v1/schools/{schoolId}/departments/{department}/courses/")
    Call<List<CourseNumberSuggestion>> fetchCourseNumberSuggestions(
            @Path("schoolId") String schoolId,
            @Path("department") String department,
            @Query("q") String query
    );

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with
     * IllegalArgumentException, so absent filters must be left out of the map rather than mapped
     * to null.
     */
    @GET("/api/v1/courses/search/")
    Call<AutocompleteCourseResults> fetchCourseNumberSuggestionsFromSchool(
            @QueryMap Map<String, String> params
    );

}
