/*
 * Forwards the course autocomplete query and school id to schoolService unchanged.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun SchoolRemoteSource.courseAutocomplete(query: String, schoolId: String) =
    schoolService.getCourseAutocompleteSuggestions(query, schoolId)
