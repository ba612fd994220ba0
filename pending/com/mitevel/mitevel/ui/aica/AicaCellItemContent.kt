/*
 * Draws one lazy-list row as an AicaCell for the message at the given index, with an empty marker,
 * a default UserInfo and no-op objects for the link, preview-link, solution and query callbacks.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo

class AicaCellItemContent(
    private val items: List<AICAMessageResult>,
    private val lastAicaMessageIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside items, so the caller's item count has to match items.size.
        val item = items[index]
        AicaCell(
            nativeMode = false,
            message = item,
            shouldAnimate = lastAicaMessageIndex == index,
            onPreviewItemClicked = AicaCellLambda1,
            onPreviewLinkClicked = IgnorePreviewLinkClick,
            onAiAgentSolutionExpanded = IgnoreSolutionExpanded,
            queryStart = IgnoreQueryStart,
            marker = "",
            userInfo = UserInfo(),
            onLinkClicked = IgnoreLinkClick,
        )
    }
}
