/*
 * Passes a salt string for one attachment, named by question, thread and attachment ids, to
 * UserRepository inside runOnIOThread; callers get no result back.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class AddSaltToAttachmentUsecase @Inject constructor(val userRepository: UserRepository) {
    suspend operator fun invoke(questionId: Long, threadId: Long, attachmentId: Long, salt: String) {
        runOnIOThread { userRepository.addSaltToAttachment(questionId, threadId,  attachmentId, salt) }
    }
}
