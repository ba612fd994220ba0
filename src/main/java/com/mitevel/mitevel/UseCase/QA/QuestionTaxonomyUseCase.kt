/*
 * Fetches a question's taxonomy from the repository inside safeApiCall, so callers such as
 * GetQuestionUseCase3 receive a Result rather than a raw value.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.ApiCalls.safeApiCall
import com.mitevel.mitevel.Repositories.QuestionRepository

class QuestionTaxonomyUseCase(
    private val questionRepository: QuestionRepository
){
    suspend fun fetchStudyGuide(questionId: Long): Result<*> {
        return safeApiCall {
            questionRepository.getQuestionTaxonomy(questionId)
        }
    }
}
