/*
 * Holds one question's data and lets a workflow state change its status. updateQuestionStatus acts
 * only when workflowStatusObject is present and fromCurrentUser is true, and the main state is one
 * of the two waiting states; status then becomes the action-needed value that matches whether an
 * answer is present, and any other case leaves status unchanged.
 */
package com.mitevel.mitevel.Models.Documents

import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import java.io.Serializable

data class QuestionObject (
    val location: LocationObject,
    var status: QuestionStatus,
    var answer: String?,
    var explanation: String?,
    val tutorName: String?,
    val tutorPhotoId: String?,
    val documentSourceId: String?,
    val documentSourceName: String?,
    val processedSource: String,
    val originalSource: String,
    val componentId: Long,
    val answerThreadId: Long,
    val likes: Int,
    val dislikes: Int,
    val attachments: List<AttachmentObject>?,
    val documentIdOfDQ: Long,
    val occurrenceId: Long,
    val workflowStatusObject: WorkflowStatusObject?,
    var createdQuestionId: Long,
    val questionType: String
) : Serializable {
    // region - updateQuestionStatus
    fun updateQuestionStatus(lifeCycleState: QuestionWorkflowState) {
        if (workflowStatusObject == null) return
        if (workflowStatusObject.fromCurrentUser) {
            when (lifeCycleState.mainState) {
                "WAIT_FOR_SMS_VERIFICATION",
                "WAIT_FOR_PAYMENT" -> {
                    // A blank answer means the answer itself still needs action: null, "" or "  "
                    // gives NeedsActionForAnswer, while "42" gives NeedsActionForExplanation.
                    status = if (answer.isNullOrBlank()) {
                        QuestionStatus.NeedsActionForAnswer
                    } else {
                        QuestionStatus.NeedsActionForExplanation
                    }
                }
            }
        }
    }
    // endregion

}
