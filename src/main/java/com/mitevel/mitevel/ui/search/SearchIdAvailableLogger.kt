package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal flow collector wrapper: logs when search id becomes available, then forwards
 * the value downstream unchanged.
 *
 * @param collector Downstream collector.
 */
internal class SearchIdAvailableLogger(collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    private val _collector = collector
    override suspend fun emit(value: Boolean) {
        // Logs only on true, but every value, including false, is forwarded below.
        if (value == true) {
            println("COMBINE: Search id available")
        }
        _collector.emit(value)
    }

}
