/*
 * Serializable record of a question's id, its workflow status text, and whether that status came
 * from the current user.
 */
package app.question.model

import java.io.Serializable

data class WorkflowStatusObject(
    val questionId: Long,
    val questionStatus: String,
    val fromCurrentUser: Boolean
) : Serializable {

    // Hashes in field order: questionId, fromCurrentUser, questionStatus
    override fun hashCode(): Int {
        // Uses the same three fields as the generated equals, so equal objects always hash alike.
        var result = questionId.hashCode()
        result = 31 * result + fromCurrentUser.hashCode()
        return 31 * result + questionStatus.hashCode()
    }

    /**
     * Lists the fields in hash order, not constructor order.
     */
    override fun toString(): String {
        return "WorkflowStatusObject(questionId=$questionId, fromCurrentUser=$fromCurrentUser, questionStatus=$questionStatus)"

    }
}
