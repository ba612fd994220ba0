package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteSource
import com.mitevel.mitevel.Repositories.ActionHandler

class GetSuggestedCoursesUseCase (
    val courseRepository: ActionHandler
) {
    /**
     * courseRepository must stay public, since a public inline function may only reference public
     * members.
     */
    suspend inline fun getSuggestedCourses(
        userId: String, contentType: String, contentId: Long
    ): Result<*> {
        // target must be a CoursesRemoteSource or this cast fails.
        val result = ApiCalls.safeApiCall {
            (this@GetSuggestedCoursesUseCase.courseRepository.target as CoursesRemoteSource)
                .getCourseTags(userId, contentType, contentId)
        }
        return result
    }
}
