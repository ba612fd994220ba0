/*
 * Deletes one attachment by its id through UserRepository.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class DeleteAttachmentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * This is not suspend and not wrapped in runOnIOThread, so it runs on the caller's thread and
     * returns no Result.
     */
    operator fun invoke(attachmentId: Long){
        userRepository.deleteAttachment(attachmentId)
    }
}
