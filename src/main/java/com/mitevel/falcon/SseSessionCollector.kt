/*
 * Reads an SSE session until its incoming flow completes, passing the data of each event with
 * non-empty data to onEventReceived, then calls onEventClosed once.
 */
package com.mitevel.falcon

import io.ktor.client.plugins.sse.ClientSSESession

internal class SseSessionCollector(private val onEventClosed: () -> Unit, private val onEventReceived: (String) -> Unit) {
    suspend operator fun invoke(session: ClientSSESession) {
        session.incoming.collect { event ->
            val data = event.data
            if (!data.isNullOrEmpty()) {
                onEventReceived(data)
            }
        }
        onEventClosed()
    }
}
