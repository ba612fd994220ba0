/*
 * Models one event in a response stream: the top-level type names the event kind, and
 * messageContent holds its details. Getters translate messageContent's string codes into enums,
 * yielding null when content is missing or a code is unrecognized; the is/has predicates compare
 * type exactly and case-sensitively.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateAppendResponse(
  var type: String?
) {
  var messageContent: MessageContent? = null

  val aICAResponseType: AICAResponseType?
    get() {
      return when (messageContent?.type) {
        "chat_message" -> AICAResponseType.CHAT
        "answer_card" -> AICAResponseType.ANSWER_CARD
        else -> null
      }
    }

  /**
   * Answer and explanation sources share one mapping, e.g. "tutor" becomes TUTOR while "Tutor"
   * becomes null.
   */
  val answerSource: AICASourceType?
    get() {
      return when (messageContent?.metadataAnswerSource) {
        "ai" -> AICASourceType.AI
        "tutor" -> AICASourceType.TUTOR
        "document" -> AICASourceType.DOCUMENT
        else -> null
      }
    }

  val explanationSource: AICASourceType?
    get() {
      return when (messageContent?.metadataExplanationSource) {
        "ai" -> AICASourceType.AI
        "tutor" -> AICASourceType.TUTOR
        "document" -> AICASourceType.DOCUMENT
        else -> null
      }
    }

  /**
   * A null type makes every predicate false, since String?.equals only matches null against null.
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
    // IDs default to 0L when missing from the payload.
    var messageId: Long = 0L
    var inputMessageId: Long = 0L
    var inputMessageIntent: String? = null
    var skill: String? = null
    var responseSourceId: Int? = null
  }
}
