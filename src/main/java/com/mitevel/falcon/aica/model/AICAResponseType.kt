/*
 * Marks whether an AICAMessage is a chat reply or an answer card.
 */
package com.mitevel.falcon.aica.model

enum class AICAResponseType {
    CHAT,
    ANSWER_CARD
}
