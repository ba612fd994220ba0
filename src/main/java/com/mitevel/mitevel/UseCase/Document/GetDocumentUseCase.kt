package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository
import javax.inject.Inject

/**
 * Returns the document's download url for documentId, as the repository gives it.
 */
class GetDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository )
    {
    suspend operator fun invoke(documentId : Long): Result<String> {
        return runOnIOThread {
            documentRepository.getDocumentDownloadInfo(documentId)
        }
    }

}
