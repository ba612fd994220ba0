/*
 * Holds the question repository ReadQuestionFileAction uses to upload attachment files.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class QuestionFileUseCase(val questionRepository: QuestionRepository) {
}
