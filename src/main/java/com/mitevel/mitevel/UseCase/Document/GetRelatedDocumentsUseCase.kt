/*
 * Looks up the documents related to a given document through the document repository, with the
 * call wrapped in runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetRelatedDocumentsUseCase @Inject constructor(private val documentRepository: DocumentRepository){

    /**
     * Unlike the other use cases here that take a documentId, this one takes a String, and it is
     * forwarded unchanged.
     */
    suspend operator fun invoke(documentId: String): Result<List<Document>> {
        return runOnIOThread {
            documentRepository.getRelatedDocuments(documentId)
        }
    }
}
