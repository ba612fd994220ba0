/*
 * Holds one question-and-answer exchange within a chat thread. It keeps mutable text, the latest
 * and draft inputs, and two observable string flows for the answer and the status. Identity rests
 * only on the three ids passed to the constructor, so the mutable state can change without
 * affecting equality or hashing.
 */
package app.prilevio

import kotlinx.coroutines.flow.MutableStateFlow

class AICAMessage(
    val parentThreadId: Long,
    val messageId: Long,
    val inputMessageId: Long?
) {
    var chatThread: AicaResponseType? = null
    var questionText: String = ""
    var answerText: String = ""

    val answerFlow = MutableStateFlow("")
    var draftInput: AICAInput? = null

    val statusFlow = MutableStateFlow("")
    var lastInput: AICAInput? = null

    /**
     * Two messages with the same three ids are equal even if their text, inputs or flows differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AICAMessage) return false

        if (parentThreadId != other.parentThreadId) return false
        if (messageId != other.messageId) return false
        if (inputMessageId != other.inputMessageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentThreadId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + (inputMessageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AICAMessage" + "(" +
            "parentThreadId=$parentThreadId, " +
            "messageId=$messageId, " +
            "inputMessageId=$inputMessageId)"
    }
}
