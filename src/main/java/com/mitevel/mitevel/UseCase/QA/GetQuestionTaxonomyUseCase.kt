/*
 * Fetches the taxonomy for one question from the question repository inside runOnIOThread;
 * GetQuestionTabModelUseCase ignores a not-found error from it and fails on any other.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class GetQuestionTaxonomyUseCase @Inject constructor(val questionRepository: QuestionRepository) {

    suspend operator fun invoke(questionId: Long): Result<QuestionTaxonomyObject?> =
            runOnIOThread { questionRepository.getQuestionTaxonomy(questionId) }
}
