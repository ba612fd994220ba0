/*
 * Posts search-result tracking parameters to the search tracking endpoint.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.API

suspend fun trackSearchResults(trackRequestParams: GenAITrackRequestParams) {
    API.post("/api/v2/search/results/track/", trackRequestParams)
}
