/*
 * Fetches download info for one attachment id through the use case's question repository.
 */
package com.mitevel.mitevel.UseCase.QA

class GetAttachmentAction(private val getAttachmentUseCase: GetAttachmentUseCase, private val attachmentId: String) {
    suspend operator fun invoke() = getAttachmentUseCase.questionRepository.getAttachmentDownloadInfo(attachmentId)

}
