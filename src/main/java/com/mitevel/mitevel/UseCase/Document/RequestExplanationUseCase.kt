/*
 * Sends an answer-or-explanation request for ppoId and documentHash through the data source held
 * by DocumentRepositoryHolderE. ApiCalls.safeApiCall wraps the call into a Result.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

class RequestExplanationUseCase(
    private val holder: DocumentRepositoryHolderE
) {



    suspend operator fun invoke(
        ppoId: Long,
        documentHash: String,
        getExplanationOnly: Boolean,
        answerText: String
    ): Result<*> {
        return ApiCalls.safeApiCall {

            // The arguments keep invoke's parameter order. Swapping documentHash and answerText
            // would still compile, since both are String.
            val data =
                holder.documentRepository.getAnswerOrExplanationFromAI(
                    ppoId,
                    documentHash,
                    getExplanationOnly,
                    answerText
                )
            // This is returned as is; the data source has already unwrapped the response.
            data
        }
    }
}
