/*
 * Holds the question repository that the opt-out SMS extension function calls.
 */
package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Repositories.QuestionRepository

class OptOutSmsUseCase (val questionRepository: QuestionRepository)
