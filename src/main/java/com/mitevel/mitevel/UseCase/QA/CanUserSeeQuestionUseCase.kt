/*
 * Decides without suspending whether the user may view a question.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class CanUserSeeQuestionUseCase @Inject constructor(val userRepository: UserRepository) {
    operator fun invoke(questionDataObject: QuestionDataObject): Boolean {
        // The checks stop at the first true one: asked by the user, AI answer shown, unlocked,
        // then in the library.
        return questionDataObject.isAskedByUser || questionDataObject.shouldSeeAIGeneratedAnswer() || userRepository.hasUnlockedQuestion(questionDataObject.questionId) || userRepository.hasQuestionInLibrary(questionDataObject.questionId)
    }
}
