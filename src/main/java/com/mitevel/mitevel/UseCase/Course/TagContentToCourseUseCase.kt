/*
 * Tags one content item to the selected course ids for the current user. It calls the courses
 * repository inside runOnIOThread and returns that call's Result.
 */
package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.CoursesRepository
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class TagContentToCourseUseCase @Inject constructor(
    val courseRepository: CoursesRepository,
    val userRepository: UserRepository
) {
    suspend operator fun invoke(contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String): Result<Unit> {
        // The user lookup runs before runOnIOThread, and a null user throws here instead of giving
        // an error Result.
        val userId = userRepository.getUserInformation(false)!!.userId
        return runOnIOThread {
            courseRepository.tagContentToCourse(userId, contentType, contentTypeId, selectedCourses, sourceTypeId)
        }
    }
}
