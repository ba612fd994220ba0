/*
 * Fetches the suggested courses for a user and content item from the course repository, runs the
 * call through runOnIOThread and returns its Result unchanged.
 */
package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Repositories.CoursesRepository
import javax.inject.Inject

class GetSuggestedCoursesUseCase @Inject constructor(
    val courseRepository: CoursesRepository
) {
    /**
     * Callers invoke the instance directly, as in useCase(userId, type, id).
     */
    suspend operator fun invoke(
        userId: String, contentType: String, contentId: Long
    ): Result<CourseTagsObject> {
        val result = runOnIOThread {
            courseRepository
                .getSuggestedCourses(userId, contentType, contentId)
        }
        return result
    }
}
