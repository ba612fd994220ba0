/*
 * Holds the question repository that the sendSmsCoroutine extension calls.
 */
package com.mitevel.mitevel.UseCase.sms

import com.mitevel.mitevel.Repositories.QuestionRepository

class SendSmsUseCase (val questionRepository: QuestionRepository
)
