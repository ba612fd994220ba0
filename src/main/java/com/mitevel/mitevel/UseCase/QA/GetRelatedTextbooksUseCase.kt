/*
 * Fetches the textbooks related to an id, choosing the question repository or the document
 * repository by type, with the lookup run inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.mitevel.mitevel.Repositories.DocumentRepository
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class GetRelatedTextbooksUseCase @Inject constructor(
    private val questionRepository: QuestionRepository,
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(
        id: String,
        type: String
    ): Result<List<RelatedTextbookObject>> = runOnIOThread {
        // The match is exact and case-sensitive, so any other type, such as "Question" or "", goes
        // to the document repository with the id passed as livedocId.
        when (type) {
            "question" -> {
                questionRepository.getRelatedTextbooks( 
                    questionId = id
                )
            }

            else -> {
                documentRepository.getRelatedTextbookSolutions(
                    livedocId = id
                )
            }
        }
    }
}
