package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun SearchService.rateAnswerCard(searchId: Long, params: ContentRatingParams) {
    // searchId picks the answer card's rating endpoint through the path.
    API.post("/api/v1/answer_card/$searchId/rate/", params)
}
