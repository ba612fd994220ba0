/*
 * Requests a document's questions for a page span from the data source held by
 * DocumentRepositoryHolderM, wrapped in ApiCalls.safeApiCall.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

class FetchDocumentRangeUseCase(
    private val holder: DocumentRepositoryHolderM)
{
    suspend operator fun invoke(documentId : Long, includeUQAnswers: Boolean, startPage : Int,endPage :Int): Result<*>{
        return ApiCalls.safeApiCall {
            // All four arguments pass through unchanged and unchecked.
            holder.documentRepository.getDocumentQuestions(documentId, includeUQAnswers, startPage, endPage)
        }
    }

}
