/*
 * Requests suggested courses for a user, given a content type and a content ID.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.CoursesServiceKotlin

suspend fun suggestedCoursesCall(coursesService: CoursesServiceKotlin, userId: String, contentType: String, contentId: Long) =
    coursesService.getSuggestedCourses(userId, contentType, contentId)
