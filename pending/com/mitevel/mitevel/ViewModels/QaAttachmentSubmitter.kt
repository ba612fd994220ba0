/*
 * Passes the attachment's salt, with the question, thread and attachment ids, to the view model's
 * salt use case through ApiCalls.safeApiCall and ignores the result.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.UseCase.QA.SetAttachmentSaltAction

class QaAttachmentSubmitter(
    private val viewModel: QuestionViewModel,
    private val threadId: Long,
    private val attachment: AttachmentObject,
    private val questionDataObject: QuestionDataObject,
) {
    suspend fun submit() {
        // The salt is read from the attachment at call time, so this sends whatever
        // QaAttachmentDownloader last stored there. A null salt goes as an empty string.
        ApiCalls.safeApiCall(
            SetAttachmentSaltAction(
                useCase = viewModel.addSaltToAttachmentUseCase,
                questionId = questionDataObject.questionId,
                threadId = threadId,
                attachmentId = attachment.attachmentId,
                salt = attachment.salt ?: "",
                null
            )
        )
    }
}
