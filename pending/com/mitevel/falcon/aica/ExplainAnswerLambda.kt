/*
 * Builds an "explanation" append request from a question and answer, then passes it to
 * owner.postAppendMessage with the thread id as a string, plus success, error and follow-up
 * callbacks built from the same fields.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.aica.model.AppendRequestBody
import com.mitevel.falcon.aica.model.QA
import com.mitevel.falcon.aica.model.buildRequestBody

class ExplainAnswerLambda(
    val threadId: Long,
    val owner: PillsDelayedAction,
    val searchId: Long?,
    val question: String,
    val answer: String,
    val title: String,
) {
    suspend operator fun invoke() {
        val action = AppendRequestBody.Action("explanation")
        // Ids are put on the action only when searchId is non-null; otherwise the action's ids are
        // left untouched.
        if (searchId != null) action.ids = AppendRequestBody.Action.Ids(
            searchId,
        )
        action.data = QA(question, answer)
        val body = AppendRequestBody.buildRequestBody("", action)
        body.skip = true
        // The int argument selects which callback variant is used.
        return owner.postAppendMessage(
            threadId.toString(),
            body,
            SuccessCallback(threadId, owner, title, question),
            ErrorCallback(owner, 0),
            AicaLambda(owner, 2),
        )
    }
}
