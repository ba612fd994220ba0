/*
 * Unlocks a document through the document repository inside runOnIOThread. Only when that call
 * succeeds does it record the unlock locally and spend one of the user's unlocks.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class UnlockDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(documentId: Long): Result<Unit> {
        val result = runOnIOThread {
            documentRepository.unlockDocument(documentId)
        }
        // A failed unlock skips both follow-up calls, so nothing is recorded or charged. The two
        // calls run on the caller's context, not inside runOnIOThread, and the first result is
        // returned either way.
        if (result is Result.Success) {
            documentRepository.addUnlockDocument(documentId)
            userRepository.useUnlock()
        }
        return result
    }
}
