/*
 * Kinds of AICAItem; AICAMessageResult picks between the first two by messageId.
 */
package com.mitevel.mitevel.API.Models.AICA

enum class AICAItemType {
    SearchAnswerCard, AICAMessage, RelatedResults
}
