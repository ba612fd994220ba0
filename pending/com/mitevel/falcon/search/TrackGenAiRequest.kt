package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun SearchService.trackGenAIRequest(trackRequestParams: GenAITrackRequestParams) {
    // Uses the v2 endpoint, unlike the v1 rating and publish calls.
    API.post("/api/v2/search/results/track/", trackRequestParams)
}
