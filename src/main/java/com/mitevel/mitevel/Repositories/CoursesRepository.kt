/*
 * Declares the course calls for one piece of content: reading the courses suggested for it and
 * those it is tagged to, and tagging it to a chosen set of courses.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Models.Courses.CoursesTaggedObject

interface CoursesRepository {
    suspend fun getSuggestedCourses(userId: String, contentType: String, contentId: Long): CourseTagsObject?
    suspend fun getTaggedCourses(userId: String, contentType: String, contentId: Long): CoursesTaggedObject?
    suspend fun tagContentToCourse(userId: String, contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String)
}
