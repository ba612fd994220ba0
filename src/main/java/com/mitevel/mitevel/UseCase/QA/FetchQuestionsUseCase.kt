/*
 * Only holds a public QuestionRepository and defines no operations of its own.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class FetchQuestionsUseCase(val questionRepository: QuestionRepository)
