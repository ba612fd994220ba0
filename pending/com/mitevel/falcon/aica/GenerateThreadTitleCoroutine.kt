/*
 * Asks the server for a thread title based on one input message and stores it as the controller's
 * pending feedback. run is an extension on CoroutineScope so it can check isActive before it
 * writes.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.getStringOrNull
import com.mitevel.falcon.API
import com.mitevel.falcon.aica.model.GenerateThreadTitleRequestBody
import com.mitevel.falcon.readJsonBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class GenerateThreadTitleCoroutine(
    private val threadId: Long,
    private val inputMessageId: Long,
    private val owner: AicaChatController,
) {
    suspend fun CoroutineScope.run() {
        // A null response ends the run, and so does a body whose title can't be read as a string;
        // in both cases pending feedback stays unchanged.
        val response = API.post(
            path = "/api/v1/ai-assistant/threads/$threadId/?caller=MOBILE_SEARCH",
            body = GenerateThreadTitleRequestBody(
                payload = GenerateThreadTitleRequestBody.Payload(
                    inputMessageId = inputMessageId,
                )
            )
        ) ?: return
        val text = response.readJsonBody()
            ?.let { it.getOrNull("title") }
            ?.let { it.getStringOrNull() }
            ?: return
        // The value is stored only if the scope is still active.
        if (isActive) {
            owner.mutablePendingFeedback.value = text
        }
        owner.logger.d { "Generated thread title. threadId: $threadId, inputMessageId: $inputMessageId, title: ${owner.pendingFeedback.value}" }
    }
}
