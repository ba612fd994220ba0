/*
 * Reads a locally held question synchronously from the user repository; GetQuestionTabModelUseCase
 * fetches fresh data when this returns null or no threads.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class GetFullQuestionUseCase @Inject constructor(val userRepository: UserRepository) {

    operator fun invoke(questionId: Long): QuestionDataObject? = userRepository.getFullQuestion(questionId)
}
