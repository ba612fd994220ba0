package com.mitevel.falcon.search

internal suspend fun getAnswerCardRatingReasons() {
    // Replaces the stored reasons with those fetched for the answer_card category.
    SearchService._answerCardRatingReasons.value = ContentRatingReason.getReasons(
        "answer_card"
    )
}
