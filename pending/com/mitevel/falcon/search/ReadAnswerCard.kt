/*
 * Loads the answer card rating reasons and emits them to ratingReasonsState.
 */
package com.mitevel.falcon.search

suspend fun readAnswerCard() {
    ConfigStore2.ratingReasonsState.emit(ContentRatingReason.fetchRatingReasons("answer_card"))
}
