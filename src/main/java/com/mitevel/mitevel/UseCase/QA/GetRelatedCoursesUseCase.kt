/*
 * Fetches the courses related to a question id through the injected QuestionRepository.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class GetRelatedCoursesUseCase @Inject constructor(
    val questionRepository: QuestionRepository) {
        /**
         * The return type is whatever runOnIOThread gives back for the repository call in this
         * block.
         */
        suspend operator fun invoke(questionId: Long) = runOnIOThread{
            questionRepository.getRelatedCourses(questionId)
        }
}
