/*
 * Casts each upstream value to Boolean, logs a line when it is true, and then forwards every value
 * unchanged to the wrapped collector.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

class SearchIdAvailableCollector<T : Any>(
    private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Boolean
        if (result) {
            System.out.println("COMBINE: Search id available")
        }
        unsafeFlow.emit(result)
    }
}
