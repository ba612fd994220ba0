/*
 * Fetches workflow states for a whole list of question ids with a single repository call instead
 * of one call per id.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class GetWorkflowStatesForMultipleQuestionsUseCase @Inject constructor(private val questionRepository: QuestionRepository) {
    /**
     * This class does no checks on empty or duplicate ids; the list goes to the repository exactly
     * as given.
     */
    suspend operator fun invoke(questionIdList: List<Long>) = runOnIOThread { questionRepository.getQuestionWorkflowStatesForMultipleQuestions(questionIdList) }
}
