/*
 * Passes a QuestionDataObject to UserRepository.saveQuestion and returns that call's result.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class SaveQuestionUseCase @Inject constructor(val userRepository: UserRepository) {
    /**
     * Unlike the QuestionRepository use cases, this invoke is synchronous and does not use
     * runOnIOThread.
     */
    operator fun invoke(questionDataObject: QuestionDataObject) = userRepository.saveQuestion(questionDataObject)
}
