/*
 * Reports whether the user has unlocked the given document by asking the user repository
 * synchronously, with no thread switch or Result wrapper.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class HasUserUnlockDocumentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    operator fun invoke(documentId: Long): Boolean {
        return userRepository.hasUserUnlockDocument(documentId)
    }
}
