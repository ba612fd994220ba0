/*
 * Combines two course lookups for one content item: suggested courses are fetched first, then
 * tagged courses, and suggested entries whose c value is among the tagged values get d set in
 * place before the suggested result is returned.
 */
package com.mitevel.mitevel.UseCase.Course

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Repositories.UserRepository
import k5.CourseTagsObject
import k5.TaggedCoursesResponse

class GetRecommendedCoursesUseCase(
    private val getSuggestedCoursesUseCase: GetSuggestedCoursesUseCase,
    private val getTaggedCoursesUseCase    : GetTaggedCoursesUseCase,
    private val userRepository             : UserRepository
) {
    suspend fun getRecommendedCourses(
        contentType: String, contentPurposeId: Long
    ): Result<*> {
        val userId = userRepository.getUserInformation2(false).userId

        val suggestedCoursesResult = getSuggestedCoursesUseCase.getSuggestedCourses(userId!!, contentType, contentPurposeId)
        // A failed suggested lookup is returned unchanged, and the tagged lookup is skipped.
        if (suggestedCoursesResult !is Result.Success<*>) {
            return suggestedCoursesResult
        }

        val taggedCoursesResult = getTaggedCoursesUseCase.getTaggedCourses(userId!!, contentType, contentPurposeId)
        if (taggedCoursesResult !is Result.Success<*>) {
            return Result.Error(
                (taggedCoursesResult as Result.Error<*>).errorCode,
                taggedCoursesResult.errorMessage
            )
        }

        // A null response or list leaves this null, so nothing is marked; for example, tagged a
        // values [5, 9] mark only the suggested entry with c = 9.
        val attachedCourses = (taggedCoursesResult.data as TaggedCoursesResponse?)?.a?.map{ v -> v.a }
        val c = suggestedCoursesResult.data as CourseTagsObject?
        c?.a?.forEach {
            if (attachedCourses?.contains(it.c) == true) { it.d = 2 } // Mark suggested courses that are already tagged
        }
        c?.b?.forEach {
            if (attachedCourses?.contains(it.c) == true) { it.d = 2 } // Mark suggested courses that are already tagged
        }

        return suggestedCoursesResult
    }
}
