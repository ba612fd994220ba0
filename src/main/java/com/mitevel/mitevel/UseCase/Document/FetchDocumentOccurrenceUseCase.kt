package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

/**
 * This calls requestForAnswerAndOrExplanationFromTutor with documentId first and occurrenceId second. Keep that
 * argument order.
 */
class FetchDocumentOccurrenceUseCase(
    private val holder: DocumentRepositoryHolderT)
{
    suspend operator fun invoke(documentId : Long, occurrenceId: Long): Result<*>{
        return ApiCalls.safeApiCall {
            holder.documentRepository.requestForAnswerAndOrExplanationFromTutor(documentId, occurrenceId)
        }
    }

}
