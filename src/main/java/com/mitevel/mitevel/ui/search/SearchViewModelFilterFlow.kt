/*
 * Turns an untyped flow into a typed Triple flow, passing on only the values that the filter
 * collector accepts.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.UserInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SearchViewModelFilterFlow(private val upstream: Flow<Any?>): Flow<Triple<Boolean, Boolean, UserInfo>> {
    override suspend fun collect(collector: FlowCollector<Triple<Boolean, Boolean, UserInfo>>) {
        // Each collect builds a fresh filter, and any upstream value that is not a Triple makes
        // its casts throw.
        upstream.collect(SearchViewModelFilterCollector(collector))
    }
}
