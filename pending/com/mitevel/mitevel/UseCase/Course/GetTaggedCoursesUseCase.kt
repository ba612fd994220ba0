package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteSource
import com.mitevel.mitevel.Repositories.ActionHandler

class GetTaggedCoursesUseCase (
    val courseRepository: ActionHandler
) {
    /**
     * Being public inline, this may only touch public members, hence the public courseRepository.
     */
    suspend inline fun getTaggedCourses(
        userId: String, contentType: String, contentId: Long
    ): Result<*> {
        // Fails the cast unless target is a CoursesRemoteSource.
        val result = ApiCalls.safeApiCall {
            (this@GetTaggedCoursesUseCase.courseRepository.target as CoursesRemoteSource)
                .getCoursesTaggedTo(userId, contentType, contentId)
        }

        return result
    }
}
