/*
 * Implements the courses data source by calling the injected courses service inside safeApiCall,
 * then converting each read response into the app's course model, so a null response becomes a
 * null result.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Models.Courses.CoursesTaggedObject

import javax.inject.Inject

class CoursesRemoteDataSourceImp @Inject constructor(private val coursesServiceKotlin: CoursesServiceKotlin) : CoursesRemoteDataSource{

    override suspend fun getSuggestedCourses(userId: String, contentType: String, contentId: Long): CourseTagsObject? {
        val courseTagsWrapper = safeApiCall {
            coursesServiceKotlin.getSuggestedCourses(userId, contentType, contentId)
        }
        // The safe call skips the conversion when the wrapper is null, so callers get null rather
        // than an empty object.
        return courseTagsWrapper?.toCourseTagsObject()
    }

    override suspend fun getTaggedCourses(userId: String, contentType: String, contentId: Long): CoursesTaggedObject? {
        val coursesTaggedResponse = safeApiCall {
            coursesServiceKotlin.getTaggedToCourses(userId, contentType, contentId)
        }
        return coursesTaggedResponse?.toCoursesTaggedObject()
    }

    override suspend fun tagContentToCourse(userId: String, contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String) = safeApiCall {
        // The selected course ids and the source type go in the request body, while the user,
        // content type and content id are passed as separate arguments.
        val contentTaggingRequest = ContentTaggingRequest(selectedCourses, sourceTypeId)
        coursesServiceKotlin.tagContentToCourse(userId, contentType, contentTypeId, contentTaggingRequest)
    }
}
