/*
 * Removes a locally stored document, but only when the user repository reports that it has been
 * downloaded.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class DeleteDocumentUseCase @Inject constructor(private val userRepository: UserRepository){
    operator fun invoke(documentId: Long) {
        // Ids that are not reported as downloaded are ignored without error, and the caller gets
        // no result either way.
        if(userRepository.hasDownloadedDocument(documentId))
            userRepository.deleteDocument(documentId)
    }
}
