/*
 * Fetches course data for one piece of content through the courses service and maps network models
 * into app models. Each method hands a request to ApiCalls.unwrapResponse and converts the body
 * only when the unwrapped result is non-null, so a null from unwrapping reaches the caller as
 * null.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Courses.CourseTagsWrapper
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Models.Courses.CoursesTaggedObject

class CoursesRemoteSource(
    val coursesServiceKotlin: CoursesServiceKotlin
) {
    suspend fun getCourseTags(
        userId: String,
        contentType: String,
        contentTypeId: Long
    ): CourseTagsObject? {
        // The request is built inline through suggestedCoursesCall rather than through a wrapper
        // class.
        return ApiCalls.unwrapResponse { suggestedCoursesCall(coursesServiceKotlin, userId, contentType, contentTypeId) }
            ?.let { response: CourseTagsWrapper ->
                response.toCourseTagsObject()
            }
    }

    suspend fun getCoursesTaggedTo(
        userId: String,
        contentType: String,
        contentId: Long
    ): CoursesTaggedObject? {
        // TaggedToCoursesCall reads the service back through this source's public
        // coursesServiceKotlin field.
        return ApiCalls.unwrapResponse(TaggedToCoursesCall(this, userId, contentType, contentId))
            ?.let { ppoId: CoursesTaggedToResponse -> ppoId.toCoursesTaggedObject() }
    }
}
