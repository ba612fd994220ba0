/*
 * Sends the selected courses for one content item, along with the current user's id and source
 * type, through ContentTagSuspend, wrapped in ApiCalls.safeApiCall and unwrapResponse to produce a
 * Result.
 */
package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.ContentTagSuspend
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteSource
import com.mitevel.mitevel.Repositories.ActionHandler
import com.mitevel.mitevel.Repositories.UserRepository

class SaveSelectedCoursesUseCase(
    private val courseRepository: ActionHandler,
    private val userRepository: UserRepository
) {
    suspend fun saveSelectedCourses(
        contentType: String,
        contentTypeId: Long,
        selectedCourses: MutableList<Long>,
        sourceTypeId: String
    ): Result<*> {
        // A null user information value throws here, before any request is sent.
        val userId = userRepository.getUserInformation(false)!!.userId
        return ApiCalls.safeApiCall {
            ApiCalls.unwrapResponse(
                ContentTagSuspend(
                    (courseRepository.target as CoursesRemoteSource),
                    userId, contentType, contentTypeId, selectedCourses, sourceTypeId
                )
            )
        }
    }
}
