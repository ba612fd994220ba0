/*
 * Supplies the tagged-to-courses request used by CoursesRemoteSource.getCoursesTaggedTo. It holds
 * the user, content type and content id and issues the call through the source's courses service
 * only when invoked.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse
import retrofit2.Response

class TaggedToCoursesCall(
    private val dataSource: CoursesRemoteSource,
    private val userId: String,
    private val contentType: String,
    private val contentId: Long
) : suspend () -> Response<CoursesTaggedToResponse> {
    override suspend fun invoke(): Response<CoursesTaggedToResponse> {
        return dataSource.coursesServiceKotlin.getTaggedToCourses(userId, contentType, contentId)
    }
}
