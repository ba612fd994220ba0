package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.UserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelFilterCollector(private val collector: FlowCollector<Triple<Boolean, Boolean, UserInfo>>): FlowCollector<Any?> {
    // Passes the value on only when both flags are set and the user has a non-empty username
    override suspend fun emit(value: Any?) {
        // Upstream must emit Triples of Boolean, Boolean and UserInfo; any other shape throws
        // ClassCastException.
        value as Triple<*, *, *>
        val isGuestAccount = value.first as Boolean
        val isSubscriber = value.second as Boolean
        val userInfo = value.third as UserInfo
        // Values failing the check are dropped, not replaced.
        if (isGuestAccount && isSubscriber && userInfo.username.isNotEmpty()) {
            collector.emit(value as Triple<Boolean, Boolean, UserInfo>)
        }
    }
}
