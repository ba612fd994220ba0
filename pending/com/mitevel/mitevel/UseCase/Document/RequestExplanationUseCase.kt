package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource

class RequestExplanationUseCase(
    private val holder: DocumentRepositoryHolderE
) {



    suspend operator fun invoke(
        ppoId: Long,
        documentHash: String,
        getExplanationOnly: Boolean,
        answerText: String
    ): Result<*> {
        // If target is not a DocumentRemoteDataSource, the cast fails inside the safeApiCall
        // block.
        return ApiCalls.safeApiCall {

            val data =
                (holder.documentRepository.target as DocumentRemoteDataSource).getAnswerOrExplanationFromAI(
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
