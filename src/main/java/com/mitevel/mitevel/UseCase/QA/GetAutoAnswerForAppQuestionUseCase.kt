package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class GetAutoAnswerForAppQuestionUseCase @Inject constructor(private val questionRepository: QuestionRepository) {

    /**
     * GetQuestionDataUseCase calls this only when shouldSeeAIGeneratedAnswer() is true for the
     * question.
     */
    suspend operator fun invoke(questionId: Long): Result<String> =
            runOnIOThread { questionRepository.getAutoAnswerForAPQQuestion(questionId) }
}
