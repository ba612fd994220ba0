/*
 * Reads a saved salt string for one attachment, keyed by question, thread and attachment ids; it
 * does not suspend and runs on the caller's thread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class GetAttachmentSaltUseCase @Inject constructor(val userRepository: UserRepository) {

    operator fun invoke(questionId: Long, threadId: Long, attachmentId: Long): String? = userRepository.getAttachmentSalt(questionId, threadId, attachmentId)
}
