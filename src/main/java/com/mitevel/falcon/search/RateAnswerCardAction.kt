/*
 * Posts a rating for the answer card of the given search id.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun rateAnswerCard(searchId: Long, params: ContentRatingParams) {
    API.post("/api/v1/openai_answer_card/$searchId/rate/", params)
}
