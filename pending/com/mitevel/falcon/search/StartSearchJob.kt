/*
 * Launches LoadSearchPageJob(params) on ConfigStore2.scope, kept as contentJob so the next search
 * can cancel it.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.launch

fun startSearchJob(
    params: SearchRequestParams
) {
    ConfigStore2.contentJob = ConfigStore2.scope.launch {
        LoadSearchPageJob(params)
    }
}
