/*
 * Decides whether a message is still pending from the submit flag, the current message list and
 * the latest stream event.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.falcon.aica.AicaEvent
import com.mitevel.falcon.aica.AicaStreamEnded
import com.mitevel.falcon.aica.AicaStreamStarted

internal fun SearchViewModel.hasPendingMessage(
    hasSubmitted: Boolean,
    event: AicaEvent,
): Boolean {
    val aicaMessage = messages.value
        .firstOrNull { item -> item.itemType == AICAItemType.AICAMessage }

    // With no AICA message yet, only the submit flag counts.
    if (aicaMessage == null) {
        return hasSubmitted
    }

    return event != AicaStreamEnded && event !is AicaStreamStarted
}
