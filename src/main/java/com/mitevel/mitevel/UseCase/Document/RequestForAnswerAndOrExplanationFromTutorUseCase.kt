/*
 * Asks for a tutor's answer and/or explanation for one occurrence within a document. It passes
 * both ids to the document repository inside runOnIOThread and returns that call's Result of Long
 * unchanged.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class RequestForAnswerAndOrExplanationFromTutorUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {

    suspend operator fun invoke(documentId: Long, occurrenceId: Long): Result<Long> {
        return runOnIOThread {
            documentRepository.requestForAnswerAndOrExplanationFromTutor(
                documentId, occurrenceId
            )
        }
    }
}
