package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable
import app.prilevio.AicaResponseType
import app.prilevio.AICAInput

@Serializable
data class CreateAppendResponse(
  var type: String?
) {
  var messageContent: MessageContent? = null

  /**
   * Getter only, with no backing field, so it is never serialized; unknown or missing content
   * types give null.
   */
  val aICAResponseType: AicaResponseType?
    get() {
      return when (messageContent?.type) {
        "chat_message" -> AicaResponseType.CHAT
        "answer_card" -> AicaResponseType.ANSWER_CARD
        else -> null
      }
    }

  /**
   * Unrecognised or missing source strings map to null rather than failing.
   */
  val answerSource: AICAInput?
    get() {
      return when (messageContent?.metadataAnswerSource) {
        "ai" -> AICAInput.AI
        "tutor" -> AICAInput.TUTOR
        "document" -> AICAInput.DOCUMENT
        else -> null
      }
    }

  val explanationSource: AICAInput?
    get() {
      return when (messageContent?.metadataExplanationSource) {
        "ai" -> AICAInput.AI
        "tutor" -> AICAInput.TUTOR
        "document" -> AICAInput.DOCUMENT
        else -> null
      }
    }

  /**
   * Exact, case-sensitive match; a null type returns false instead of throwing.
   */
  fun hasStreamEnded(): Boolean =
    type.equals("stream_end", ignoreCase = false)

  fun isAChatMessage(): Boolean =
    type.equals("message_text", ignoreCase = false)

  fun isAnswerText(): Boolean =
    type.equals("answer_text", ignoreCase = false)

  fun isExplanationText(): Boolean =
    type.equals("explanation_text", ignoreCase = false)

  fun isMetadata(): Boolean =
    type.equals("metadata", ignoreCase = false)

  @Serializable
  data class MessageContent(
    var type: String? = null
  ) {
    var text: String? = null
    var metadataAnswerSource: String? = null
    var metadataExplanationSource: String? = null
    // Ids read as 0 when absent from the payload.
    var messageId: Long = 0L
    var inputMessageId: Long = 0L
    var inputMessageIntent: String? = null
    var skill: String? = null
    var responseSourceId: Int? = null
  }
}
