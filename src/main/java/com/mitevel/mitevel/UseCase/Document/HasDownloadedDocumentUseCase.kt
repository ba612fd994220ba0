/*
 * Reports whether the document with the given id counts as downloaded by asking the user
 * repository synchronously, with no Result wrapper.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class HasDownloadedDocumentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    operator fun invoke(documentId: Long): Boolean {
        return userRepository.hasDownloadedDocument(documentId)
    }
}
