/*
 * Answers whether the repository records the attachment with the given id as downloaded, without
 * suspending.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class HasDownloadedAttachmentUseCase @Inject constructor(private val userRepository: UserRepository) {
   operator fun invoke(attachmentId: Long): Boolean {
       return userRepository.hasDownloadedAttachment(attachmentId)
   }
}
