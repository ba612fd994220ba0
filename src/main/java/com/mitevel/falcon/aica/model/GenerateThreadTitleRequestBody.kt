/*
 * Serializable request asking the server to title a thread from one input message.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
class GenerateThreadTitleRequestBody(
    val payload: Payload,
    val action: String = "generate_title"
) {
    @Serializable
    data class Payload(val inputMessageId: Long)
}
