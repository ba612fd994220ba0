package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector
import com.mitevel.mitevel.Models.UserInfo

/**
 * Internal flow collector wrapper: forwards the value downstream only when both flags are true
 * and the profile has a non-empty username.
 *
 * @param collector Downstream collector.
 */
internal class UsernameReadyFilter(collector: FlowCollector<Triple<Boolean, Boolean, UserInfo>>) :
    FlowCollector<Triple<Boolean, Boolean, UserInfo>> {
    private val _collector = collector
    override suspend fun emit(value: Triple<Boolean, Boolean, UserInfo>) {
        // Names follow the Triple's positions: first, second, third.
        val (hasUsernamePopUpBeenTaken, isSearchActive, profile) = value
        // Failing values are dropped rather than forwarded. An empty username blocks emission even
        // when both flags are true.
        if (hasUsernamePopUpBeenTaken && isSearchActive && profile.username.length > 0) {
            _collector.emit(value)
        }
    }
}
