/*
 * Declares server calls that read course suggestions and existing course tags for one piece of
 * content, and that tag that content to chosen courses.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Models.Courses.CoursesTaggedObject

interface CoursesRemoteDataSource {

    suspend fun getSuggestedCourses(userId: String, contentType: String, contentId: Long): CourseTagsObject?

    suspend fun getTaggedCourses(userId: String, contentType: String, contentId: Long): CoursesTaggedObject?

    suspend fun tagContentToCourse(userId: String, contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String)
}
