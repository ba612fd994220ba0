package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun SearchService.rateOpenAiAnswerCard(searchId: Long, params: ContentRatingParams) {
    // Same shape as rateAnswerCard, but for the OpenAI answer-card endpoint.
    API.post("/api/v1/openai_answer_card/$searchId/rate/", params)
}
