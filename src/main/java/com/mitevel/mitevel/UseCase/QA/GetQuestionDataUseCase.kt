/*
 * Loads a question through the question repository and, when the question says it should show an
 * AI-generated answer, puts that answer into its answer thread. All work runs inside
 * runOnIOThread, and a null question leaves nothing to change.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class GetQuestionDataUseCase @Inject constructor(private val getAutoAnswerForAppQuestionUseCase: GetAutoAnswerForAppQuestionUseCase,
                           val questionRepository: QuestionRepository) {

    suspend operator fun invoke(questionId: Long): Result<QuestionDataObject?> {
        return runOnIOThread { val task = questionRepository.getQuestionData(questionId)
        if (task?.shouldSeeAIGeneratedAnswer() == true) {
            val result = getAutoAnswerForAppQuestionUseCase(questionId)
            // An Error result gives null, and Success with null data gives empty text, so both
            // skip the replacement.
            val autoGenAnswer = if (result is Result.Success) result.data ?: "" else null
            if (!autoGenAnswer.isNullOrEmpty()) {
                // Replace the answer thread with a copy carrying the auto-generated answer
                val answerThread = task.threads.first { it.threadId == task.answerThreadId }
                val autoGenThread = answerThread.copy(answer = autoGenAnswer)
                // Removing and then appending puts the replaced thread at the end of the list.
                task.threads.remove(answerThread)
                task.threads.add(autoGenThread)
            }
        }
            task }
    }
}
