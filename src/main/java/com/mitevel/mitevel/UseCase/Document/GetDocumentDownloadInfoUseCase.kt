/*
 * Retrieves a document's download information as a string from the document repository, wraps the
 * call in runOnIOThread and returns its Result unchanged.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetDocumentDownloadInfoUseCase @Inject constructor(private val documentRepository: DocumentRepository)  {
    suspend operator fun invoke(documentId: Long): Result<String> {
        return runOnIOThread {
           documentRepository.getDocumentDownloadInfo(documentId)
        }
    }
}
