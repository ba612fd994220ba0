/*
 * Appends a question and a base64 image to an existing thread through the controller. The
 * controller also receives handlers for the started question, for title generation and for status
 * updates.
 */
package com.mitevel.falcon.aica

import com.mitevel.mitevel.ui.Components.BooleanActionRunnable
import com.mitevel.falcon.aica.model.AppendRequestBody

class AppendQuestionCoroutine(
    private val question: String,
    private val imageBase64: String,
    private val threadId: Long,
    private val owner: AicaChatController,
    private val generateTitle: Boolean,
) {
    suspend fun run() {
        // An empty question is sent as a single space, but the callbacks still receive the
        // original question.
        val appendRequestBody = AppendRequestBody.buildRequestBody(
            question = question.takeIf { it.isNotEmpty() } ?: " ",
            imageBase64 = imageBase64,
        )
        owner.postAppendMessage(
            threadId.toString(),
            appendRequestBody,
            StartNewQuestionCallback(threadId, owner, question, imageBase64),
            BooleanActionRunnable(owner, generateTitle),
            AicaLambda(owner, 1)
        )
    }
}
