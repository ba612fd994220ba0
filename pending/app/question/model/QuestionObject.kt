/*
 * Models one question in a document: its bounding box, answer, tutor and source details, like and
 * dislike counts, attachments and workflow status. Status, answer, explanation and
 * createdQuestionId are mutable. applyLifeCycleState rewrites status from a workflow state, but
 * only when the question's workflow status came from the current user.
 */
package app.question.model

import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import java.io.Serializable

data class QuestionObject(
    // Bounding box around questions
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

    // Newly created question id
    var createdQuestionId: Long,

    val questionType: String
) : Serializable {

    fun applyLifeCycleState(lifeCycleState: QuestionWorkflowState) {
        workflowStatusObject?.let {
            if (workflowStatusObject.fromCurrentUser) {
                val questionState = lifeCycleState.mainState
                // Any other main state leaves status unchanged.
                if (questionState == "WAIT_FOR_SMS_VERIFICATION" || questionState == "WAIT_FOR_PAYMENT") {
                    // A null answer makes this comparison false, as does blank text such as
                    // spaces, so both count as not answered.
                    if (answer?.isNotBlank() == true) {
                        status = AnswerStatus.ANSWERED
                    } else {
                        status = AnswerStatus.NOT_ANSWERED
                    }
                }
            }
        }
    }
}
