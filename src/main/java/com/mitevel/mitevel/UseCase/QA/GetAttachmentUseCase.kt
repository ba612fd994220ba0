/*
 * Holds the question repository GetAttachmentAction uses for attachment download info.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class GetAttachmentUseCase(val questionRepository: QuestionRepository) {
}
