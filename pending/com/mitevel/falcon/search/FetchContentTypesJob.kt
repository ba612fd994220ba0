/*
 * Launches FetchDocumentResultsJob(params) on ConfigStore2.scope and stores it as trackingJob so a
 * later search can cancel it.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.launch

fun fetchContentTypesJob(
    params: SearchRequestParams
) {
    ConfigStore2.trackingJob = ConfigStore2.scope.launch {
        FetchDocumentResultsJob(params)
    }
}
