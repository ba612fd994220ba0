/*
 * Packages a request that tags one piece of content to a list of courses as a parameterless
 * suspend function returning a body-less response.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest
import retrofit2.Response

class ContentTagSuspend(
    private val dataSource: CoursesRemoteSource,
    private val userId: String,
    private val contentType: String,
    private val contentTypeId: Long,
    private val selectedCourses: List<Long>,
    private val sourceTypeId: String
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> {
        // Course ids and source type travel in the request body, while user and content
        // identifiers go as separate service arguments.
        val taggingRequest = ContentTaggingRequest(selectedCourses, sourceTypeId)
        return dataSource.coursesServiceKotlin.tagContentToCourse(userId, contentType, contentTypeId, taggingRequest)
    }
}
