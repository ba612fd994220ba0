/*
 * Opens an attachment when invoked: it calls openAttachment on the fragment's view model with the
 * target thread's id, the attachment and the question, and mode 0 and every other mode make that
 * same call.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject

class AttachmentCallback(val mode: Int, val fragment: QALandingFragment, val attachmentTarget: QAThreadObject, val question: QuestionDataObject)
    : (AttachmentObject) -> Unit {

    override fun invoke(attachment: AttachmentObject) {
        when(mode) {
            0 -> { fragment.viewModel.openAttachment(attachmentTarget.threadId, attachment, question) }
            else -> { fragment.viewModel.openAttachment(attachmentTarget.threadId, attachment, question) }
        }
    }
}
