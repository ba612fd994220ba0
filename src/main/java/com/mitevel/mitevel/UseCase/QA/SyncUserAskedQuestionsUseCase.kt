/*
 * Has QuestionRepository sync the user's asked questions inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class SyncUserAskedQuestionsUseCase @Inject constructor(val questionRepository: QuestionRepository) {
    suspend operator fun invoke() {
        // Whatever this block yields is dropped, because invoke returns Unit.
        runOnIOThread {
            questionRepository.syncUserAskedQuestions()
        }
    }
}
