/*
 * Fetches a document's questions for a page range from the document repository, optionally
 * including UQ answers, with the call wrapped in runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetDocumentQuestionsUseCase @Inject constructor(private val documentRepository: DocumentRepository) {

    /**
     * No range check happens here, so an inverted or out-of-range span such as startPage 5 with
     * endPage 2 reaches the repository as given.
     */
    suspend operator fun invoke(documentId: Long,includeUQAnswers: Boolean, startPage: Int,endPage: Int): Result<DocumentQuestionsObject> {
        return runOnIOThread {
           documentRepository.getDocumentQuestions(documentId,includeUQAnswers,startPage,endPage)
        }
    }
}
