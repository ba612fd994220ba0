/*
 * Builds the course tag lists for one content item. It fetches suggested courses for the current
 * user, then the ids the content is already tagged to, and marks matching entries in both myTags
 * and suggestedTags as ALREADY_TAGGED. If either fetch fails, its error is returned instead.
 */
package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Courses.CourseTagObject
import com.mitevel.mitevel.Models.Courses.CourseTagsObject
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class GetTagsUseCase @Inject constructor(
    private val getSuggestedCoursesUseCase: GetSuggestedCoursesUseCase,
    private val getTaggedCoursesUseCase: GetTaggedCoursesUseCase,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(contentType: String, contentId: Long): Result<CourseTagsObject> {
        // If the user information or its userId is null, the !! below throws rather than producing
        // a Result.Error.
        val userId = userRepository.getUserInformation(false)?.userId
        val suggestedCourses = getSuggestedCoursesUseCase(userId!!, contentType, contentId)

        if (suggestedCourses is Result.Error) {
            return suggestedCourses
        }

        // Get already tagged courses
        val taggedCourses = getTaggedCoursesUseCase(userId!!, contentType, contentId)
        if (taggedCourses is Result.Success) {
            val taggedIds = taggedCourses.data?.alreadyTaggedIds

            // mark already tagged courses
            (suggestedCourses as Result.Success).data?.myTags?.forEach {
                if (taggedIds?.contains(it.courseId) == true) {
                    it.status = CourseTagObject.ALREADY_TAGGED
                }
            }

            suggestedCourses.data?.suggestedTags?.forEach {
                if (taggedIds?.contains(it.courseId) == true) {
                    it.status = CourseTagObject.ALREADY_TAGGED
                }
            }

            return suggestedCourses
        }
        else {
            taggedCourses as Result.Error
            return Result.Error(taggedCourses.errorCode, taggedCourses.errorMessage)
        }
    }
}
