/*
 * Asks for the previous answer in a thread to be rewritten by sending a fixed "qa" instruction
 * through owner.postAppendMessage. Title, question and imageBase64 are not sent in the body; they
 * reach only SuccessCallback, along with the thread id.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.aica.model.AppendRequestBody
import com.mitevel.falcon.aica.model.QA
import com.mitevel.falcon.aica.model.buildRequestBody

class RewriteAnswerLambda(
    val threadId: Long,
    val owner: PillsDelayedAction,
    val title: String,
    val question: String,
    val imageBase64: String,
) {
    suspend operator fun invoke() {
        val action = AppendRequestBody.Action("qa")
        // Unlike the explanation request, no ids are attached, and skip keeps whatever value
        // buildRequestBody gives it.
        action.data = QA("Rewrite the previous answer", "")
        val body = AppendRequestBody.buildRequestBody("", action)
        // The int argument selects which callback variant is used.
        return owner.postAppendMessage(
            threadId.toString(),
            body,
            SuccessCallback(
                owner,
                title,
                question,
                threadId,
                imageBase64,
            ),
            ErrorCallback(
                owner,
                1,
            ),
            AicaLambda(
                owner,
                3,
            ),
        )
    }
}
