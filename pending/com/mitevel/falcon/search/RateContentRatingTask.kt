/*
 * Sends a content rating for one search to the rate endpoint and ignores the response.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun AiAnswerState.RateContentRatingTask(
    searchId: Long,
    params: ContentRatingParams
) {
    API.post(
        path = "/api/v1/answer_card/${searchId}/rate/",
        body = params,
    )
}
